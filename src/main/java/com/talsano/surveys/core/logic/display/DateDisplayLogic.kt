/*
 * Decides whether a date answer satisfies this display logic. Answers of another kind, or for
 * another point, fail at once; otherwise every group (AND) or at least one group (OR) must accept
 * the answer.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicDateGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class DateDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicDateGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {

    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        // Besides rejecting other answer kinds, this check smart-casts providedAnswer to
        // QuestionAnswered.Date for the group checks below.
        if (providedAnswer !is QuestionAnswered.Date) {
            return false
        }
        if (providedAnswer.pointId != pointId) {
            return false
        }

        // An empty group list gives true under AND and false under OR, as all and any do on empty
        // collections.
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
