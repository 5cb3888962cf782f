/*
 * Nullable display settings; when both fields are null, tests expect an AND suggestion with no
 * logic.
 */
package com.talsano.surveys.entities.survey.questions

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.display.DisplayLogic

data class SurveyPointSettings(
    val displayLogicOperator: SurveyLogicOperator?,
    val displayLogic: List<DisplayLogic>?
)
