/*
 * Decides whether a form answer meets a display condition over the listed field ids. isSatisfiedBy
 * picks a resolver by condition, and each resolver looks fields up by id and combines them with
 * fieldOperator. An empty id list always gives false.
 */
package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.models.FormAnswer
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class DisplayLogicFormGroup(
    val condition: DisplayLogicFormCondition,
    val fieldOperator: AndOrOperator,
    val fieldIds: List<Long>
) : DisplayLogicGroup<QuestionAnswered.Form> {

    override fun isSatisfiedBy(answer: QuestionAnswered.Form): Boolean {
        return when (condition) {
            DisplayLogicFormCondition.IS_FILLED_IN -> resolveIsFilledInFormLogic(answer.answers)
            DisplayLogicFormCondition.IS_NOT_FILLED_IN -> resolveIsNotFilledInFormGroupLogic(answer.answers)
            DisplayLogicFormCondition.HAS_ANY_VALUE -> resolveHasAnyValueFormGroupLogic(answer.answers)
        }
    }

    private fun resolveIsFilledInFormLogic(answers: List<FormAnswer>): Boolean {
        return when (fieldOperator) {
            // A field missing from answers counts as not filled in, and only the first answer with
            // that fieldId is checked.
            AndOrOperator.OR -> fieldIds.any { fieldId ->
                answers.firstOrNull { it.fieldId == fieldId }?.answer.isNullOrBlank().not()
            }
            // Without the isNotEmpty guard, all would be vacuously true for an empty id list.
            AndOrOperator.AND -> fieldIds.isNotEmpty() && fieldIds.all { fieldId ->
                answers.firstOrNull { it.fieldId == fieldId }?.answer.isNullOrBlank().not()
            }
        }
    }

    private fun resolveIsNotFilledInFormGroupLogic(answers: List<FormAnswer>): Boolean {
        return when (fieldOperator) {
            // For example, ids [1, 2] with only field 1 filled in gives true, because field 2 is
            // missing.
            AndOrOperator.OR -> fieldIds.any { fieldId ->
                answers.firstOrNull { it.fieldId == fieldId }?.answer.isNullOrBlank()
            }
            // This is true only when every listed field is missing or blank.
            AndOrOperator.AND -> fieldIds.isNotEmpty() && fieldIds.none { fieldId ->
                answers.firstOrNull { it.fieldId == fieldId }?.let { !it.answer.isNullOrBlank() } ?: false
            }
        }
    }

    private fun resolveHasAnyValueFormGroupLogic(answers: List<FormAnswer>): Boolean {
        // The wildcard id matches whatever the answers and operator are.
        if (fieldIds.any { it == ANY_FIELD_ID }) {
            return true
        }

        return when (fieldOperator) {
            // Here a field counts once it appears in answers, even if its answer is blank.
            AndOrOperator.OR -> fieldIds.any { fieldId -> answers.any { it.fieldId == fieldId } }
            AndOrOperator.AND -> {
                fieldIds.isNotEmpty() && fieldIds.all { fieldId ->
                    answers.any { it.fieldId == fieldId }
                }
            }
        }
    }

    companion object {
        const val ANY_FIELD_ID = -1L
    }
}
