/*
 * value holds one id for IS and IS_NOT, or two inclusive bounds for IS_BETWEEN.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition

data class RangeDisplayLogicGroup(
    val condition: SurveyLogicRangeCondition,
    val value: List<Long>
)
