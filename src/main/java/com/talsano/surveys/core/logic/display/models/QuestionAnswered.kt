/*
 * Sealed set of answer shapes, one per question kind, each naming the point it answers. RulesTest
 * expects every core logic to reject an answer of another kind or for another point, even when all
 * its groups would hold.
 */
package com.talsano.surveys.core.logic.display.models

sealed class QuestionAnswered {
    data class Date(val pointId: Long, val answer: String?) : QuestionAnswered()

    data class Form(val pointId: Long, val answers: List<FormAnswer>) : QuestionAnswered()

    /**
     * answers holds the chosen column id for each answered row id.
     */
    data class Matrix(val pointId: Long, val answers: Map<Long, Long>) : QuestionAnswered()

    data class Multiple(val pointId: Long, val answersIds: List<Long>) : QuestionAnswered()

    /**
     * A null answerId means the range was left unanswered, which only HAS_ANY_VALUE accepts.
     */
    data class Range(val pointId: Long, val answerId: Long?) : QuestionAnswered()

    data class Single(val pointId: Long, val answerId: Long?) : QuestionAnswered()

    data class Text(val pointId: Long, val answer: String) : QuestionAnswered()
}
