/*
 * Evaluates a free-text answer against one display-logic condition. The contains conditions test
 * each configured string as a substring of the answer, and valueOperator chooses whether one
 * string (OR) or every string (AND) must pass. The answered conditions ignore the strings and
 * check only whether the answer is blank.
 */
package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

internal data class DisplayLogicTextGroup(
    val condition: DisplayLogicTextGroupCondition,
    val value: List<String>,
    val valueOperator: AndOrOperator,
): DisplayLogicGroup<QuestionAnswered.Text> {

    override fun isSatisfiedBy(answer: QuestionAnswered.Text): Boolean {
        // Text matching is case-insensitive
        return when (condition) {
            DisplayLogicTextGroupCondition.ANSWER_CONTAINS -> {
                when (valueOperator) {
                    AndOrOperator.OR -> {
                        // With value ["cat", "dog"] and answer "My Dog", OR is true and AND is
                        // false; an empty list makes OR false and AND true.
                        value.any { valueString ->
                            answer.answer.lowercase().contains(valueString.lowercase())
                        }
                    }
                    AndOrOperator.AND -> {
                        value.all { valueString ->
                            answer.answer.lowercase().contains(valueString.lowercase())
                        }
                    }
                }
            }
            DisplayLogicTextGroupCondition.ANSWER_DOES_NOT_CONTAIN -> {
                when (valueOperator) {
                    AndOrOperator.OR -> {
                        // OR passes when at least one string is missing from the answer, and AND
                        // only when every string is missing; for ["cat", "dog"] and "My Dog", OR
                        // is true and AND is false.
                        value.any { valueString ->
                            answer.answer.lowercase().contains(valueString.lowercase()).not()
                        }
                    }
                    AndOrOperator.AND -> {
                        value.all { valueString ->
                            answer.answer.lowercase().contains(valueString.lowercase()).not()
                        }
                    }
                }
            }
            DisplayLogicTextGroupCondition.QUESTION_IS_ANSWERED -> {
                // An answer of only whitespace counts as not answered.
                answer.answer.isBlank().not()
            }
            DisplayLogicTextGroupCondition.QUESTION_IS_NOT_ANSWERED -> {
                answer.answer.isBlank()
            }
            DisplayLogicTextGroupCondition.HAS_ANY_VALUE -> {
                true
            }
        }
    }
}
