/*
 * value holds the words to look for, joined by valueOperator. Tests expect word matching to ignore
 * case.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition

data class TextDisplayLogicGroup(
    val condition: SurveyLogicTextCondition,
    val value: List<String>,
    val valueOperator: SurveyLogicOperator
)
