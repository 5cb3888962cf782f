/*
 * Builds a two-point survey where the NPS point depends on point 1. It converts each point into a
 * suggestion, then asks DisplayLogicController which point follows each possible answer to point
 * 1.
 */
package example

import com.talsano.surveys.components.displayLogic.toQuestionSuggestion
import com.talsano.surveys.core.logic.display.DisplayLogicController
import com.talsano.surveys.core.logic.display.models.QuestionAnswered
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition

/**
 * Point 1 asks "Did you enjoy the event?" (answer 11: yes, 12: no). The NPS point 2 is shown only
 * to those who answered yes; the CTA point 3 has no display logic and is shown otherwise.
 */
fun main() {
    // Holds only when the answer to point 1 has id 11. With one group, the AND group operator
    // changes nothing.
    val onlyAfterYes = SingleChoiceDisplayLogic(
        pointId = 1,
        groups = listOf(SingleChoiceDisplayLogicGroup(SurveyLogicSingleCondition.IS, listOf(11))),
        groupOperator = SurveyLogicOperator.AND
    )
    val survey = listOf(
        SurveyNpsSurveyPoint(id = 2, settings = SurveyPointSettings(SurveyLogicOperator.AND, listOf(onlyAfterYes))),
        SurveyCtaSurveyPoint(id = 3, ctaSettings = null)
    )
    // Mapping keeps survey order. That order matters because, as JobsTest expects, the controller
    // picks the first suggestion whose logic holds.
    val suggestions = survey.map { it.toQuestionSuggestion() }

    // Expected result: answer 11 leads to point 2. Answer 12 fails point 2's logic, so point 3
    // comes next. Its null settings become an AND suggestion with no logic, and such a suggestion
    // always holds.
    for (answerId in listOf(11L, 12L)) {
        val answers = listOf(QuestionAnswered.Single(pointId = 1, answerId = answerId))
        val next = DisplayLogicController.resolveNextPointId(answers, suggestions)
        println("Point 1 answered with $answerId -> next point: $next")
    }
}
