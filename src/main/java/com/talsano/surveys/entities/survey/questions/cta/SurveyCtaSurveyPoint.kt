/*
 * CTA point entity. Its settings field is named ctaSettings, and null settings convert to an
 * always-holding suggestion.
 */
package com.talsano.surveys.entities.survey.questions.cta

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.SurveyPointSettings

data class SurveyCtaSurveyPoint(
    override val id: Long,
    val ctaSettings: SurveyPointSettings?
) : SurveyPoint()
