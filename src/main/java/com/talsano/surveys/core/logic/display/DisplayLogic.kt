/*
 * Core display logic ties a point id to condition groups joined by groupOperator. isSatisfied
 * judges one answer at a time, and QuestionSuggestion.isSatisfiedBy tries it against every answer
 * given.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.groups.DisplayLogicGroup
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

abstract class DisplayLogic {
    abstract val pointId: Long
    abstract val groups: List<DisplayLogicGroup<*>>
    abstract val groupOperator: AndOrOperator

    abstract fun isSatisfied(providedAnswer: QuestionAnswered): Boolean
}
