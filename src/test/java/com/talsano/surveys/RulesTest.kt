/*
 * Pins down the edge rules of display logic. A table-driven test sends every entity logic kind
 * through the same checks on point id, answer kind and group operator. Per-kind tests then call
 * the core groups directly: operators over words, rows and fields, blank and missing answers,
 * bounds and empty lists. The last tests cover suggestion fallbacks and how resolveNextPointId
 * combines logics over several answers. The core operator is imported as CoreAnd and CoreOr, so
 * bare AND and OR are always the entity operator.
 */
package com.talsano.surveys

import com.talsano.surveys.components.displayLogic.toCoreLogic
import com.talsano.surveys.components.displayLogic.toQuestionSuggestion
import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.DisplayLogicController
import com.talsano.surveys.core.logic.display.groups.DisplayLogicDateGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicDateGroupCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicFormCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicFormGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMatrixGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMatrixGroupCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMultipleChoiceGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMultipleChoiceGroupCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicRangeGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicRangeGroupCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicSingleChoiceGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicSingleChoiceGroupCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicTextGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicTextGroupCondition
import com.talsano.surveys.core.logic.display.models.FormAnswer
import com.talsano.surveys.core.logic.display.models.QuestionAnswered
import com.talsano.surveys.core.logic.display.models.QuestionSuggestion
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.DisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.FormDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.FormDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.MultipleChoiceDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.MultipleChoiceDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.RangeDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.RangeDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyLogicMatrixCondition
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import com.talsano.surveys.core.logic.core.AndOrOperator.AND as CoreAnd
import com.talsano.surveys.core.logic.core.AndOrOperator.OR as CoreOr
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator.AND
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator.OR

class RulesTest {

    /** Builds an entity logic for point 1 whose groups hold (true) or fail (false) for [answer]. */
    private class Kind(val build: (SurveyLogicOperator, List<Boolean>) -> DisplayLogic, val answer: QuestionAnswered, val otherPoint: QuestionAnswered)

    /**
     * For each kind, a true flag picks HAS_ANY_VALUE, which holds for the kind's answer. A false
     * flag picks a condition that fails on it: a not-answered check for text, date and form, or a
     * match on id 99, which the answer lacks, for the rest. otherPoint is the same answer given
     * for point 2.
     */
    private val kinds = listOf(
        Kind({ op, gs -> TextDisplayLogic(1, gs.map { TextDisplayLogicGroup(if (it) SurveyLogicTextCondition.HAS_ANY_VALUE else SurveyLogicTextCondition.QUESTION_IS_NOT_ANSWERED, emptyList(), AND) }, op) },
            QuestionAnswered.Text(1, "x"), QuestionAnswered.Text(2, "x")),
        Kind({ op, gs -> DateDisplayLogic(1, gs.map { DateDisplayLogicGroup(if (it) SurveyLogicDateCondition.HAS_ANY_VALUE else SurveyLogicDateCondition.QUESTION_IS_NOT_ANSWERED, emptyList()) }, op) },
            QuestionAnswered.Date(1, "2026-12-15"), QuestionAnswered.Date(2, "2026-12-15")),
        Kind({ op, gs -> RangeDisplayLogic(1, gs.map { RangeDisplayLogicGroup(if (it) SurveyLogicRangeCondition.HAS_ANY_VALUE else SurveyLogicRangeCondition.IS, listOf(99)) }, op) },
            QuestionAnswered.Range(1, 5), QuestionAnswered.Range(2, 5)),
        Kind({ op, gs -> SingleChoiceDisplayLogic(1, gs.map { SingleChoiceDisplayLogicGroup(if (it) SurveyLogicSingleCondition.HAS_ANY_VALUE else SurveyLogicSingleCondition.IS, listOf(99)) }, op) },
            QuestionAnswered.Single(1, 5), QuestionAnswered.Single(2, 5)),
        Kind({ op, gs -> MultipleChoiceDisplayLogic(1, gs.map { MultipleChoiceDisplayLogicGroup(if (it) SurveyLogicMultipleCondition.HAS_ANY_VALUE else SurveyLogicMultipleCondition.INCLUDES_ANY, listOf(99)) }, op) },
            QuestionAnswered.Multiple(1, listOf(5)), QuestionAnswered.Multiple(2, listOf(5))),
        Kind({ op, gs -> MatrixDisplayLogic(1, gs.map { MatrixDisplayLogicGroup(if (it) SurveyLogicMatrixCondition.HAS_ANY_VALUE else SurveyLogicMatrixCondition.IS, listOf(99), listOf(10), AND) }, op) },
            QuestionAnswered.Matrix(1, mapOf(10L to 5L)), QuestionAnswered.Matrix(2, mapOf(10L to 5L))),
        Kind({ op, gs -> FormDisplayLogic(1, gs.map { FormDisplayLogicGroup(if (it) SurveyLogicFormCondition.HAS_ANY_VALUE else SurveyLogicFormCondition.IS_NOT_FILLED_IN, AND, listOf(1)) }, op) },
            QuestionAnswered.Form(1, listOf(FormAnswer(1, "Ann"))), QuestionAnswered.Form(2, listOf(FormAnswer(1, "Ann")))),
    )

    @Test
    fun `every logic rejects another kind or point and combines groups by its operator`() {
        // Every kind must give the same results, so adding a logic kind means adding a row to
        // kinds.
        for (kind in kinds) {
            // Builds the kind's logic from the group flags, converts it, and checks one answer:
            // the kind's own unless another is passed.
            fun holds(op: SurveyLogicOperator, vararg groups: Boolean, answer: QuestionAnswered = kind.answer) =
                kind.build(op, groups.toList()).toCoreLogic().isSatisfied(answer)
            // A point 1 answer of a different kind: Date when the kind is Text, Text otherwise.
            // Only the kind differs from the expected answer.
            val otherKind = if (kind.answer is QuestionAnswered.Text) QuestionAnswered.Date(1, "x") else QuestionAnswered.Text(1, "x")
            // Names the failing kind in assertion messages.
            val name = kind.answer::class.simpleName

            assertTrue(holds(AND, true, true), "$name AND all")
            // Even with every group holding, the logic first requires the answer's point id and
            // kind to match its own.
            assertFalse(holds(AND, true, true, answer = kind.otherPoint), "$name other point")
            assertFalse(holds(AND, true, true, answer = otherKind), "$name other kind")
            // AND needs every group and OR needs one. Flags (true, false) fail under AND, and
            // (false, true) pass under OR.
            assertFalse(holds(AND, true, false), "$name AND one failing")
            assertTrue(holds(OR, false, true), "$name OR one holding")
            assertFalse(holds(OR, false, false), "$name OR none holding")
            // With no groups, AND holds and OR fails, the same empty-list rule
            // QuestionSuggestion.isSatisfiedBy applies to logics.
            assertTrue(holds(AND), "$name AND no groups")
            assertFalse(holds(OR), "$name OR no groups")
        }
    }

    @Test
    fun `text value operator and blank answers`() {
        // Every call uses two words, one capitalised. The value operator decides the result: OR
        // needs one word and AND needs both.
        fun text(condition: DisplayLogicTextGroupCondition, op: AndOrOperator, answer: String) =
            DisplayLogicTextGroup(condition, listOf("Red", "blue"), op).isSatisfiedBy(QuestionAnswered.Text(1, answer))

        assertTrue(text(DisplayLogicTextGroupCondition.ANSWER_CONTAINS, CoreOr, "red car"))
        // 'red car' lacks 'blue', so AND fails, while the capitalised 'Red' still matches 'red'.
        // The third answer holds both words in mixed case.
        assertFalse(text(DisplayLogicTextGroupCondition.ANSWER_CONTAINS, CoreAnd, "red car"))
        assertTrue(text(DisplayLogicTextGroupCondition.ANSWER_CONTAINS, CoreAnd, "a BLUE and red car"))
        // With OR, the missing 'blue' is enough for DOES_NOT_CONTAIN. With AND, the present 'red'
        // makes it fail.
        assertTrue(text(DisplayLogicTextGroupCondition.ANSWER_DOES_NOT_CONTAIN, CoreOr, "red car"))
        assertFalse(text(DisplayLogicTextGroupCondition.ANSWER_DOES_NOT_CONTAIN, CoreAnd, "red car"))
        // An answer of only whitespace counts as unanswered for both text conditions. The date
        // check below applies the same rule to a blank date.
        assertFalse(text(DisplayLogicTextGroupCondition.QUESTION_IS_ANSWERED, CoreOr, "  "))
        assertTrue(text(DisplayLogicTextGroupCondition.QUESTION_IS_NOT_ANSWERED, CoreOr, "  "))
        assertFalse(DisplayLogicDateGroup(DisplayLogicDateGroupCondition.QUESTION_IS_ANSWERED, emptyList()).isSatisfiedBy(QuestionAnswered.Date(1, " ")))
    }

    @Test
    fun `range and single choice missing answer and between bounds`() {
        // A null range or single choice answer fails every condition except HAS_ANY_VALUE, which
        // holds even then.
        for (condition in DisplayLogicRangeGroupCondition.entries) {
            val holds = DisplayLogicRangeGroup(condition, listOf(1, 9)).isSatisfiedBy(QuestionAnswered.Range(1, null))
            assertEquals(condition == DisplayLogicRangeGroupCondition.HAS_ANY_VALUE, holds, "range $condition")
        }
        for (condition in DisplayLogicSingleChoiceGroupCondition.entries) {
            val holds = DisplayLogicSingleChoiceGroup(condition, listOf(1)).isSatisfiedBy(QuestionAnswered.Single(1, null))
            assertEquals(condition == DisplayLogicSingleChoiceGroupCondition.HAS_ANY_VALUE, holds, "single $condition")
        }
        // Checks answer 5 against IS_BETWEEN with the given bounds.
        fun between(vararg bounds: Long) = DisplayLogicRangeGroup(DisplayLogicRangeGroupCondition.IS_BETWEEN, bounds.toList()).isSatisfiedBy(QuestionAnswered.Range(1, 5))
        // Equal bounds 5..5 include 5. A single bound or reversed bounds (7, 3) never hold.
        assertTrue(between(5, 5))
        assertFalse(between(5))
        assertFalse(between(7, 3))
        // IS_NOT holds when the answer differs from the value, as 5 differs from 4.
        assertTrue(DisplayLogicRangeGroup(DisplayLogicRangeGroupCondition.IS_NOT, listOf(4)).isSatisfiedBy(QuestionAnswered.Range(1, 5)))
    }

    @Test
    fun `multiple choice exact repeats and empty selections`() {
        fun multiple(condition: DisplayLogicMultipleChoiceGroupCondition, value: List<Long>, chosen: List<Long>) =
            DisplayLogicMultipleChoiceGroup(condition, value).isSatisfiedBy(QuestionAnswered.Multiple(1, chosen))

        // IS_EXACTLY ignores order but not repeats. [2, 1] matches [1, 2], [1, 1, 2] does not, and
        // two empty lists don't match either.
        assertTrue(multiple(DisplayLogicMultipleChoiceGroupCondition.IS_EXACTLY, listOf(1, 2), listOf(2, 1)))
        assertFalse(multiple(DisplayLogicMultipleChoiceGroupCondition.IS_EXACTLY, listOf(1, 2), listOf(1, 1, 2)))
        assertFalse(multiple(DisplayLogicMultipleChoiceGroupCondition.IS_EXACTLY, emptyList(), emptyList()))
        // INCLUDES_ANY needs one shared id, here 2. INCLUDES_ALL over an empty value list fails
        // rather than holding vacuously.
        assertTrue(multiple(DisplayLogicMultipleChoiceGroupCondition.INCLUDES_ANY, listOf(2, 9), listOf(1, 2)))
        assertFalse(multiple(DisplayLogicMultipleChoiceGroupCondition.INCLUDES_ALL, emptyList(), listOf(1)))
        // DOES_NOT_INCLUDE_ANY holds when no chosen id is listed. It fails once 3 is chosen, and
        // it also fails on an empty selection.
        assertTrue(multiple(DisplayLogicMultipleChoiceGroupCondition.DOES_NOT_INCLUDE_ANY, listOf(3), listOf(1, 2)))
        assertFalse(multiple(DisplayLogicMultipleChoiceGroupCondition.DOES_NOT_INCLUDE_ANY, listOf(3), listOf(1, 3)))
        assertFalse(multiple(DisplayLogicMultipleChoiceGroupCondition.DOES_NOT_INCLUDE_ANY, listOf(3), emptyList()))
    }

    @Test
    fun `matrix rows by answer id operator and missing rows`() {
        // Row 10 chose column 3 and row 20 chose column 7; there is no row 30.
        val answer = QuestionAnswered.Matrix(1, mapOf(10L to 3L, 20L to 7L))
        fun matrix(condition: DisplayLogicMatrixGroupCondition, value: List<Long>, rows: List<Long>, op: AndOrOperator) =
            DisplayLogicMatrixGroup(condition, value, rows, op).isSatisfiedBy(answer)

        // IS 3 holds only for row 10, so OR over rows 10 and 20 passes and AND fails. Column 9 is
        // chosen nowhere.
        assertTrue(matrix(DisplayLogicMatrixGroupCondition.IS, listOf(3), listOf(10, 20), CoreOr))
        assertFalse(matrix(DisplayLogicMatrixGroupCondition.IS, listOf(3), listOf(10, 20), CoreAnd))
        assertFalse(matrix(DisplayLogicMatrixGroupCondition.IS, listOf(9), listOf(10, 20), CoreOr))
        // IS_BETWEEN 3..7 covers both chosen columns, but a single bound always fails.
        assertTrue(matrix(DisplayLogicMatrixGroupCondition.IS_BETWEEN, listOf(3, 7), listOf(10, 20), CoreAnd))
        assertFalse(matrix(DisplayLogicMatrixGroupCondition.IS_BETWEEN, listOf(3), listOf(10), CoreAnd))
        // IS_NOT with an empty value holds, while IS_NOT 3 fails on row 10. The missing row 30
        // fails IS_NOT yet satisfies HAS_ANY_VALUE.
        assertTrue(matrix(DisplayLogicMatrixGroupCondition.IS_NOT, emptyList(), listOf(10), CoreAnd))
        assertFalse(matrix(DisplayLogicMatrixGroupCondition.IS_NOT, listOf(3), listOf(10), CoreAnd))
        assertFalse(matrix(DisplayLogicMatrixGroupCondition.IS_NOT, listOf(3), listOf(30), CoreAnd))
        assertTrue(matrix(DisplayLogicMatrixGroupCondition.HAS_ANY_VALUE, emptyList(), listOf(30), CoreAnd))
    }

    @Test
    fun `form field operator any field id and empty field lists`() {
        // Field 1 is filled, field 2 holds an empty string, and field 3 is absent from the answer
        // list.
        val answer = QuestionAnswered.Form(1, listOf(FormAnswer(1, "Ann"), FormAnswer(2, "")))
        fun form(condition: DisplayLogicFormCondition, op: AndOrOperator, vararg fields: Long) =
            DisplayLogicFormGroup(condition, op, fields.toList()).isSatisfiedBy(answer)

        // IS_FILLED_IN over fields 1 and 2: OR passes on field 1, and AND fails on field 2.
        assertTrue(form(DisplayLogicFormCondition.IS_FILLED_IN, CoreOr, 1, 2))
        assertFalse(form(DisplayLogicFormCondition.IS_FILLED_IN, CoreAnd, 1, 2))
        // The empty field 2 and the absent field 3 both count as not filled in, while field 1 does
        // not.
        assertTrue(form(DisplayLogicFormCondition.IS_NOT_FILLED_IN, CoreAnd, 2, 3))
        assertFalse(form(DisplayLogicFormCondition.IS_NOT_FILLED_IN, CoreOr, 1))
        // HAS_ANY_VALUE accepts the empty field 2 but not the absent field 3. Listing ANY_FIELD_ID
        // beside 3 makes the AND hold anyway.
        assertTrue(form(DisplayLogicFormCondition.HAS_ANY_VALUE, CoreAnd, 1, 2))
        assertFalse(form(DisplayLogicFormCondition.HAS_ANY_VALUE, CoreAnd, 1, 3))
        assertTrue(form(DisplayLogicFormCondition.HAS_ANY_VALUE, CoreAnd, 3, DisplayLogicFormGroup.ANY_FIELD_ID))
        // With no field ids, every condition fails, even under AND.
        for (condition in DisplayLogicFormCondition.entries) {
            assertFalse(form(condition, CoreAnd), "$condition over no fields")
        }
    }

    @Test
    fun `suggestion fallbacks and unsupported points`() {
        // The fallback for a point without usable settings: its id, AND, and no logic, so it
        // always holds.
        val fallback = QuestionSuggestion(4, CoreAnd, emptyList())
        assertEquals(fallback, SurveyCtaSurveyPoint(4, null).toQuestionSuggestion())
        // Settings whose operator and logic are both null give the same fallback as null settings.
        assertEquals(fallback, SurveyQuestionSurveyPoint(4, SurveyPointSettings(null, null)).toQuestionSuggestion())
        // A SurveyPoint subclass other than the entity kinds raises IllegalArgumentException
        // instead of getting a fallback.
        assertFailsWith<IllegalArgumentException> { (object : SurveyPoint() { override val id = 4L }).toQuestionSuggestion() }
    }

    @Test
    fun `suggestion combines its logics over all answers and the first one wins`() {
        // Answers for points 1 and 2; nothing answers point 3.
        val answers = listOf(QuestionAnswered.Text(1, "hi"), QuestionAnswered.Range(2, 5))
        // holding matches the Range answer for point 2. failing targets point 3, which has no
        // answer, so even its empty AND group list cannot hold.
        val holding = RangeDisplayLogic(2, listOf(RangeDisplayLogicGroup(SurveyLogicRangeCondition.IS, listOf(5))), AND).toCoreLogic()
        val failing = SingleChoiceDisplayLogic(3, emptyList(), AND).toCoreLogic()

        // Under AND, one failing logic sinks suggestion 7, so no id comes back.
        assertNull(DisplayLogicController.resolveNextPointId(answers, listOf(QuestionSuggestion(7, CoreAnd, listOf(holding, failing)))))
        // Suggestion 7 fails, since OR with no logic never holds. Suggestion 8 holds through its
        // second logic. Suggestion 9 would also hold but comes later, so 8 wins.
        assertEquals(8, DisplayLogicController.resolveNextPointId(answers, listOf(
            QuestionSuggestion(7, CoreOr, emptyList()),
            QuestionSuggestion(8, CoreOr, listOf(failing, holding)),
            QuestionSuggestion(9, CoreAnd, emptyList()),
        )))
    }
}
