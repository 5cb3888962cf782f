/*
 * Tests a matrix answer against this display logic. Only a QuestionAnswered.Matrix for the same
 * pointId can pass, and then the groups decide, all of them under AND and any one under OR.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMatrixGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class MatrixDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicMatrixGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {

    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        // After this check, providedAnswer is smart-cast to QuestionAnswered.Matrix, which is the
        // type the group checks receive.
        if (providedAnswer !is QuestionAnswered.Matrix) {
            return false
        }
        if (providedAnswer.pointId != pointId) {
            return false
        }

        // The all and any calls stop at the first false or true group. An empty list is true for
        // AND and false for OR.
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
