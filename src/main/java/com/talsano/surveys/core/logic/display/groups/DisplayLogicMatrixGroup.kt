package com.talsano.surveys.core.logic.display.groups

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.models.QuestionAnswered

data class DisplayLogicMatrixGroup(
    val condition: DisplayLogicMatrixGroupCondition,
    val value: List<Long>,
    val answerId: List<Long>,
    val answerIdOperator: AndOrOperator
) : DisplayLogicGroup<QuestionAnswered.Matrix> {

    /**
     * Each listed row is checked on its chosen column; a row with no chosen column satisfies only
     * HAS_ANY_VALUE. The rows combine under answerIdOperator, so no rows give true for AND and
     * false for OR.
     */
    override fun isSatisfiedBy(answer: QuestionAnswered.Matrix): Boolean {
        return answerId.map { rowId ->
            val columnValue = answer.answers[rowId]
            if (columnValue == null) {
                condition == DisplayLogicMatrixGroupCondition.HAS_ANY_VALUE
            } else {
                evaluateCondition(columnValue)
            }
        }.fold(answerIdOperator == AndOrOperator.AND) { acc, current ->
            combineResults(acc, current, answerIdOperator)
        }
    }
}

private fun DisplayLogicMatrixGroup.evaluateCondition(columnValue: Long) = when (condition) {
    DisplayLogicMatrixGroupCondition.IS -> value.contains(columnValue)
    // With an empty value list no column is excluded, so IS_NOT holds.
    DisplayLogicMatrixGroupCondition.IS_NOT -> value.isEmpty() || !value.contains(columnValue)
    DisplayLogicMatrixGroupCondition.IS_BETWEEN -> {
        // The range is inclusive: [2, 4] matches 2, 3 and 4. A list of any other size never
        // matches.
        value.size == 2 && value[0] <= columnValue && columnValue <= value[1]
    }
    DisplayLogicMatrixGroupCondition.HAS_ANY_VALUE -> true
}

private fun combineResults(
    acc: Boolean,
    current: Boolean,
    operator: AndOrOperator?,
): Boolean = when (operator) {
    AndOrOperator.AND -> acc && current
    // A null operator makes the combined result false.
    AndOrOperator.OR -> acc || current
    else -> false
}
