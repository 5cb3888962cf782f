/*
 * Checks a multiple-choice answer against a display rule bound to one point, and combines the
 * groups' results with AND or OR.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMultipleChoiceGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class MultipleChoiceDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicMultipleChoiceGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {
    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        if (providedAnswer !is QuestionAnswered.Multiple) return false
        // An answer for a different point never satisfies this rule.
        if (providedAnswer.pointId != pointId) return false

        return when (groupOperator) {
            AndOrOperator.AND -> {
                // An empty group list passes here, because all is true when there are no elements.
                groups.all { it.isSatisfiedBy(providedAnswer) }
            }

            AndOrOperator.OR -> {
                groups.any { it.isSatisfiedBy(providedAnswer) }
            }
        }
    }
}
