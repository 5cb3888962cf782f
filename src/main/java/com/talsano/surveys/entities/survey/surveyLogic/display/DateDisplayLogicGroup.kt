/*
 * One date condition with its values; the answered checks in tests need no values.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition

data class DateDisplayLogicGroup(
    val condition: SurveyLogicDateCondition,
    val value: List<String>
)
