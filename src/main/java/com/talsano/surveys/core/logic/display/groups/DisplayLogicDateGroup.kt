/*
 * Decides whether a date answer meets a display condition. Answered means a non-null, non-blank
 * string, and HAS_ANY_VALUE holds whatever the answer.
 */
package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class DisplayLogicDateGroup(
    val condition: DisplayLogicDateGroupCondition,
    val value: List<String>
) : DisplayLogicGroup<QuestionAnswered.Date> {

    override fun isSatisfiedBy(answer: QuestionAnswered.Date): Boolean {
        return when (condition) {
            // A whitespace-only string counts as unanswered.
            DisplayLogicDateGroupCondition.QUESTION_IS_ANSWERED -> !answer.answer.isNullOrBlank()
            DisplayLogicDateGroupCondition.QUESTION_IS_NOT_ANSWERED -> answer.answer.isNullOrBlank()
            DisplayLogicDateGroupCondition.HAS_ANY_VALUE -> true
        }
    }
}
