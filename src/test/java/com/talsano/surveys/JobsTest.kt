/*
 * Runs each main use of the library end to end. Entity points and logics go in,
 * toQuestionSuggestion or toCoreLogic converts them, and DisplayLogicController or the core
 * isSatisfied gives the result. AND and OR are imported bare from SurveyLogicOperator, so they
 * always mean the entity operator. AndOrOperator appears only in expected values. Each test builds
 * its entities inline, so a case can be changed without touching the others.
 */
package com.talsano.surveys

import com.talsano.surveys.components.displayLogic.toCoreLogic
import com.talsano.surveys.components.displayLogic.toQuestionSuggestion
import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.DisplayLogicController
import com.talsano.surveys.core.logic.display.models.FormAnswer
import com.talsano.surveys.core.logic.display.models.QuestionAnswered
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator.AND
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator.OR
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogicGroup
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
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** One test a job of ../shared/JOBS.md, entities in, the library's public calls between. */
class JobsTest {

    /**
     * Shorthand for a single choice logic on pointId with one IS group over ids. Its AND group
     * operator is irrelevant with a single group.
     */
    private fun singleIs(pointId: Long, vararg ids: Long) = SingleChoiceDisplayLogic(
        pointId, listOf(SingleChoiceDisplayLogicGroup(SurveyLogicSingleCondition.IS, ids.toList())), AND
    )

    @Test
    fun `1 next point is the first suggestion whose logic holds`() {
        // Both suggestions hang on point 1: point 2 on answer 11 and point 3 on answer 12. Exactly
        // one of them holds for each of those answers, and they are listed in survey order.
        val suggestions = listOf(
            SurveyNpsSurveyPoint(2, SurveyPointSettings(AND, listOf(singleIs(1, 11)))),
            SurveyCtaSurveyPoint(3, SurveyPointSettings(AND, listOf(singleIs(1, 12)))),
        ).map { it.toQuestionSuggestion() }

        // resolveNextPointId walks the suggestions in order and returns the id of the first one
        // that holds. Here answer 11 yields 2 and answer 12 yields 3.
        assertEquals(2, DisplayLogicController.resolveNextPointId(listOf(QuestionAnswered.Single(1, 11)), suggestions))
        assertEquals(3, DisplayLogicController.resolveNextPointId(listOf(QuestionAnswered.Single(1, 12)), suggestions))
        // No suggestion holds for answer 13, and an empty list offers nothing to pick, so both
        // calls give null rather than a default point.
        assertNull(DisplayLogicController.resolveNextPointId(listOf(QuestionAnswered.Single(1, 13)), suggestions))
        assertNull(DisplayLogicController.resolveNextPointId(listOf(QuestionAnswered.Single(1, 11)), emptyList()))
    }

    @Test
    fun `2 survey point becomes a suggestion with its operator and core logic`() {
        // The OR operator in the settings must reach the suggestion as the core OR. The logic list
        // must equal the entity logic converted on its own, which needs toCoreLogic to give equal
        // results for equal inputs.
        val suggestion = SurveyNpsSurveyPoint(5, SurveyPointSettings(OR, listOf(singleIs(1, 11)))).toQuestionSuggestion()

        assertEquals(5, suggestion.id)
        assertEquals(AndOrOperator.OR, suggestion.displayLogicOperator)
        assertEquals(listOf(singleIs(1, 11).toCoreLogic()), suggestion.displayLogic)
    }

    @Test
    fun `3 text logic contains ignoring case`() {
        // One word with OR across words; with a single word, the value operator changes nothing.
        val logic = TextDisplayLogic(
            1, listOf(TextDisplayLogicGroup(SurveyLogicTextCondition.ANSWER_CONTAINS, listOf("great"), OR)), AND
        ).toCoreLogic()

        // The lower-case word is found inside the upper-case answer, so matching ignores case. The
        // second answer lacks the word entirely.
        assertTrue(logic.isSatisfied(QuestionAnswered.Text(1, "It was GREAT")))
        assertFalse(logic.isSatisfied(QuestionAnswered.Text(1, "It was fine")))
    }

    @Test
    fun `4 date logic answered`() {
        // QUESTION_IS_ANSWERED needs no values, so the value list stays empty.
        val logic = DateDisplayLogic(
            1, listOf(DateDisplayLogicGroup(SurveyLogicDateCondition.QUESTION_IS_ANSWERED, emptyList())), AND
        ).toCoreLogic()

        assertTrue(logic.isSatisfied(QuestionAnswered.Date(1, "2026-12-15")))
        // A null date counts as not answered.
        assertFalse(logic.isSatisfied(QuestionAnswered.Date(1, null)))
    }

    @Test
    fun `5 range logic is between inclusive`() {
        // Bounds 3 and 7 are inclusive, so both ends pass and 8, just outside, fails.
        val logic = RangeDisplayLogic(
            1, listOf(RangeDisplayLogicGroup(SurveyLogicRangeCondition.IS_BETWEEN, listOf(3, 7))), AND
        ).toCoreLogic()

        assertTrue(logic.isSatisfied(QuestionAnswered.Range(1, 3)))
        assertTrue(logic.isSatisfied(QuestionAnswered.Range(1, 7)))
        assertFalse(logic.isSatisfied(QuestionAnswered.Range(1, 8)))
    }

    @Test
    fun `6 single choice logic is not`() {
        // IS_NOT 11 holds for any other chosen id, such as 12, and fails for 11 itself.
        val logic = SingleChoiceDisplayLogic(
            1, listOf(SingleChoiceDisplayLogicGroup(SurveyLogicSingleCondition.IS_NOT, listOf(11))), AND
        ).toCoreLogic()

        assertTrue(logic.isSatisfied(QuestionAnswered.Single(1, 12)))
        assertFalse(logic.isSatisfied(QuestionAnswered.Single(1, 11)))
    }

    @Test
    fun `7 multiple choice logic includes all`() {
        // INCLUDES_ALL needs every listed id chosen, while order and extra choices don't matter.
        // So [3, 2, 1] passes and [1, 3], missing 2, fails.
        val logic = MultipleChoiceDisplayLogic(
            1, listOf(MultipleChoiceDisplayLogicGroup(SurveyLogicMultipleCondition.INCLUDES_ALL, listOf(1, 2))), AND
        ).toCoreLogic()

        assertTrue(logic.isSatisfied(QuestionAnswered.Multiple(1, listOf(3, 2, 1))))
        assertFalse(logic.isSatisfied(QuestionAnswered.Multiple(1, listOf(1, 3))))
    }

    @Test
    fun `8 matrix logic checks the chosen column of each listed row`() {
        // Rows 10 and 20 must both have column 100 chosen, because of AND over rows. Row 30 is not
        // listed, so its column 200 is never checked.
        val logic = MatrixDisplayLogic(
            1, listOf(MatrixDisplayLogicGroup(SurveyLogicMatrixCondition.IS, listOf(100), listOf(10, 20), AND)), AND
        ).toCoreLogic()

        assertTrue(logic.isSatisfied(QuestionAnswered.Matrix(1, mapOf(10L to 100L, 20L to 100L, 30L to 200L))))
        // Row 20 picked column 200, so the AND over rows fails.
        assertFalse(logic.isSatisfied(QuestionAnswered.Matrix(1, mapOf(10L to 100L, 20L to 200L))))
    }

    @Test
    fun `9 form logic filled in over the listed fields`() {
        // fieldIdOperator is AND, so fields 1 and 2 must both be filled in.
        val logic = FormDisplayLogic(
            1, listOf(FormDisplayLogicGroup(SurveyLogicFormCondition.IS_FILLED_IN, AND, listOf(1, 2))), AND
        ).toCoreLogic()

        assertTrue(logic.isSatisfied(QuestionAnswered.Form(1, listOf(FormAnswer(1, "Ann"), FormAnswer(2, "a@b.c")))))
        // An answer of only whitespace counts as not filled in, so field 2 fails and the AND fails
        // with it.
        assertFalse(logic.isSatisfied(QuestionAnswered.Form(1, listOf(FormAnswer(1, "Ann"), FormAnswer(2, " ")))))
    }
}
