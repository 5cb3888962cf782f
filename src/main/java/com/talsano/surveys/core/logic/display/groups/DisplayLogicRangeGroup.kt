/*
 * Decides whether a range question's answer meets one display-logic condition by comparing the
 * selected answer id with the configured ids. A missing id passes only HAS_ANY_VALUE. Otherwise IS
 * and IS_NOT test membership in the list, and IS_BETWEEN tests the range built from the two
 * entries.
 */
package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class DisplayLogicRangeGroup(
    val condition: DisplayLogicRangeGroupCondition,
    val value: List<Long>
): DisplayLogicGroup<QuestionAnswered.Range> {

    override fun isSatisfiedBy(answer: QuestionAnswered.Range): Boolean {
        val answerId = answer.answerId

        if (answerId == null) {
            return condition == DisplayLogicRangeGroupCondition.HAS_ANY_VALUE
        }

        return when (condition) {
            DisplayLogicRangeGroupCondition.IS -> {
                value.contains(answerId)
            }
            DisplayLogicRangeGroupCondition.IS_NOT -> {
                !value.contains(answerId)
            }
            DisplayLogicRangeGroupCondition.IS_BETWEEN -> {
                // Bounds are inclusive; any other number of values never matches
                if (value.size == 2) {
                    (value[0]..value[1]).contains(answerId)
                } else {
                    false
                }
            }
            DisplayLogicRangeGroupCondition.HAS_ANY_VALUE -> {
                true
            }
        }
    }
}
