/*
 * Checks a single-choice answer against one display-logic condition: IS and IS_NOT test whether
 * the chosen answer id is in the value list, and HAS_ANY_VALUE passes whether or not anything was
 * chosen.
 */
package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class DisplayLogicSingleChoiceGroup(
    val condition: DisplayLogicSingleChoiceGroupCondition,
    val value: List<Long>
): DisplayLogicGroup<QuestionAnswered.Single> {

    override fun isSatisfiedBy(answer: QuestionAnswered.Single): Boolean {
        val answerId = answer.answerId

        // With nothing chosen, IS and IS_NOT both fail, so IS_NOT is not simply the negation of
        // IS.
        if (answerId == null) {
            return condition == DisplayLogicSingleChoiceGroupCondition.HAS_ANY_VALUE
        }

        return when (condition) {
            DisplayLogicSingleChoiceGroupCondition.IS -> {
                value.contains(answerId)
            }
            DisplayLogicSingleChoiceGroupCondition.IS_NOT -> {
                !value.contains(answerId)
            }
            DisplayLogicSingleChoiceGroupCondition.HAS_ANY_VALUE -> {
                true
            }
        }
    }
}
