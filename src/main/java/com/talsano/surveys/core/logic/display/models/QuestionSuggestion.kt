/*
 * Pairs a candidate point id with the core logics that decide whether it shows and the operator
 * joining them.
 */
package com.talsano.surveys.core.logic.display.models

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.DisplayLogic

data class QuestionSuggestion(
    val id: Long,
    val displayLogicOperator: AndOrOperator,
    val displayLogic: List<DisplayLogic>
)

/**
 * A display logic holds when some answer satisfies it. With no display logic, AND holds and OR
 * does not.
 */
fun QuestionSuggestion.isSatisfiedBy(answers: List<QuestionAnswered>): Boolean {
    /**
     * Each logic may be met by any answer in the list, so answer order does not matter. For
     * example, AND over logics for points 2 and 3 fails when only points 1 and 2 are answered.
     */
    return when (displayLogicOperator) {
        AndOrOperator.AND -> displayLogic.all { logic -> answers.any { logic.isSatisfied(it) } }
        AndOrOperator.OR -> displayLogic.any { logic -> answers.any { logic.isSatisfied(it) } }
    }
}
