/*
 * Decides whether the selected ids of a multiple-choice answer meet a display condition against
 * value. An empty selection gives false for every condition except HAS_ANY_VALUE.
 */
package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class DisplayLogicMultipleChoiceGroup(
    val condition: DisplayLogicMultipleChoiceGroupCondition,
    val value: List<Long>
) : DisplayLogicGroup<QuestionAnswered.Multiple> {

    override fun isSatisfiedBy(answer: QuestionAnswered.Multiple): Boolean {
        val answersIds = answer.answersIds
        return when (condition) {
            // Sorting makes order irrelevant but keeps duplicates, so [2, 1] matches [1, 2] while
            // [1, 1] does not match [1].
            DisplayLogicMultipleChoiceGroupCondition.IS_EXACTLY -> answersIds.isNotEmpty() && answersIds.sorted() == value.sorted()
            DisplayLogicMultipleChoiceGroupCondition.INCLUDES_ALL -> value.isNotEmpty() && value.all { it in answersIds }
            DisplayLogicMultipleChoiceGroupCondition.INCLUDES_ANY -> answersIds.isNotEmpty() && answersIds.any { it in value }
            // An empty value gives true here for any non-empty selection.
            DisplayLogicMultipleChoiceGroupCondition.DOES_NOT_INCLUDE_ANY -> answersIds.isNotEmpty() && answersIds.all { it !in value }
            DisplayLogicMultipleChoiceGroupCondition.HAS_ANY_VALUE -> true
        }
    }
}
