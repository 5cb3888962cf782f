/*
 * Tests a range answer against a display rule for one point, and requires either every group or
 * any group to pass, depending on the operator.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicRangeGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class RangeDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicRangeGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {
    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        // Answers of another kind or for another point fail before any group runs.
        if (providedAnswer !is QuestionAnswered.Range) return false
        if (providedAnswer.pointId != pointId) return false

        return when (groupOperator) {
            AndOrOperator.AND -> {
                groups.all { it.isSatisfiedBy(providedAnswer) }
            }

            AndOrOperator.OR -> {
                // Under OR an empty group list fails, and one passing group is enough.
                groups.any { it.isSatisfiedBy(providedAnswer) }
            }
        }
    }
}
