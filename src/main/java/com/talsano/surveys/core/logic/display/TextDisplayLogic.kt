/*
 * Decides whether a text answer satisfies a display rule for one point by combining the group
 * checks with AND or OR.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicTextGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class TextDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicTextGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {
    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        if (providedAnswer !is QuestionAnswered.Text) return false
        // The pointId must match exactly, or the rule fails whatever the groups hold.
        if (providedAnswer.pointId != pointId) return false

        // AND passes when there are no groups, and OR fails when there are none.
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
