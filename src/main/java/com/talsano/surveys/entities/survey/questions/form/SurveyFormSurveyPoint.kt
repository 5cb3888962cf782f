/*
 * Form point entity: an id plus optional settings deciding when it is shown.
 */
package com.talsano.surveys.entities.survey.questions.form

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings

data class SurveyFormSurveyPoint(
    override val id: Long,
    val settings: SurveyPointSettings?
) : SurveyPoint()
