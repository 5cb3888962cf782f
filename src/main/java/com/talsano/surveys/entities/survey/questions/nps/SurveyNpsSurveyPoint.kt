/*
 * NPS point entity; tests convert it to a suggestion carrying its id, operator and converted
 * logic.
 */
package com.talsano.surveys.entities.survey.questions.nps

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings

data class SurveyNpsSurveyPoint(
    override val id: Long,
    val settings: SurveyPointSettings?
) : SurveyPoint()
