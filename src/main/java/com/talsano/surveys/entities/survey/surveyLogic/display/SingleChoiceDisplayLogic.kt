/*
 * Entity single choice logic for one point. Its groups are joined by groupOperator, and it is
 * converted to core logic first.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator

data class SingleChoiceDisplayLogic(
    val pointId: Long,
    val groups: List<SingleChoiceDisplayLogicGroup>,
    val groupOperator: SurveyLogicOperator
) : DisplayLogic()
