/*
 * Compares value with the chosen ids. Tests expect IS_EXACTLY to fail when a choice repeats.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition

data class MultipleChoiceDisplayLogicGroup(
    val condition: SurveyLogicMultipleCondition,
    val value: List<Long>
)
