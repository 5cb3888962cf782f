/*
 * Entity date logic for one point. Its groups are joined by groupOperator, and it is converted to
 * core logic before evaluation.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator

data class DateDisplayLogic(
    val pointId: Long,
    val groups: List<DateDisplayLogicGroup>,
    val groupOperator: SurveyLogicOperator
) : DisplayLogic()
