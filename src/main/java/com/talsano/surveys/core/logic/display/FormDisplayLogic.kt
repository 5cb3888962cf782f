/*
 * Evaluates display logic against a form answer. A non-form answer, or one whose pointId differs,
 * gives false; otherwise the groups are combined with AND or OR.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicFormGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class FormDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicFormGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {

    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        // The type check runs before the point check and smart-casts the answer to
        // QuestionAnswered.Form for the groups.
        if (providedAnswer !is QuestionAnswered.Form) {
            return false
        }
        if (providedAnswer.pointId != pointId) {
            return false
        }

        // With no groups, AND yields true and OR yields false; for example, two groups returning
        // true and false give false under AND but true under OR.
        return when (groupOperator) {
            AndOrOperator.AND -> {
                groups.all { it.isSatisfiedBy(providedAnswer) }
            }
            AndOrOperator.OR -> {
                groups.any { it.isSatisfiedBy(providedAnswer) }
            }
        }
    }

}
