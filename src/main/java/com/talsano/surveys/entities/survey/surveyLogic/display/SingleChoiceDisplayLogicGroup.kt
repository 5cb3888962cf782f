/*
 * value holds the ids compared with the chosen one; a null choice meets only HAS_ANY_VALUE.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition

data class SingleChoiceDisplayLogicGroup(
    val condition: SurveyLogicSingleCondition,
    val value: List<Long>
)
