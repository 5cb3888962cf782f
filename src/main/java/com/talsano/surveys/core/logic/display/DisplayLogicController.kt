/*
 * Picks the next point to show: the id of the first suggested question, in list order, whose logic
 * the given answers satisfy.
 */
package com.talsano.surveys.core.logic.display

import com.talsano.surveys.core.logic.display.models.QuestionAnswered
import com.talsano.surveys.core.logic.display.models.QuestionSuggestion
import com.talsano.surveys.core.logic.display.models.isSatisfiedBy

object DisplayLogicController {

    fun resolveNextPointId(
        answers: List<QuestionAnswered>,
        suggestedQuestions: List<QuestionSuggestion>
    ): Long? {

        // The result is null for an empty list or when nothing matches, and any later matches are
        // ignored.
        return suggestedQuestions.firstOrNull { it.isSatisfiedBy(answers) }?.id
    }

}
