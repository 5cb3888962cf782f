/*
 * Question point entity; settings with both fields null convert to an AND suggestion without
 * logic, as tests expect.
 */
package com.talsano.surveys.entities.survey.questions.question

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings

data class SurveyQuestionSurveyPoint(
    override val id: Long,
    val settings: SurveyPointSettings?
) : SurveyPoint()
