/*
 * Evaluates a single-choice display rule: the answer must be a Single for this point, and then the
 * groups are combined by AND or OR.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicSingleChoiceGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class SingleChoiceDisplayLogic(
    override val pointId: Long,
    override val groups: List<DisplayLogicSingleChoiceGroup>,
    override val groupOperator: AndOrOperator
) : DisplayLogic() {
    override fun isSatisfied(providedAnswer: QuestionAnswered): Boolean {
        // The type check comes first and smart-casts the answer, so the groups receive a Single.
        if (providedAnswer !is QuestionAnswered.Single) return false
        if (providedAnswer.pointId != pointId) return false

        return when (groupOperator) {
            AndOrOperator.AND -> {
                // With two groups where one fails, AND yields false while OR yields true.
                groups.all { it.isSatisfiedBy(providedAnswer) }
            }

            AndOrOperator.OR -> {
                groups.any { it.isSatisfiedBy(providedAnswer) }
            }
        }
    }
}
