/*
 * Translates a survey entity's date display logic into the core display-logic model. The entity
 * condition enum maps to the core condition enum, each group becomes a core group, and the logic
 * keeps its point id while its group operator goes through the shared AND/OR conversion.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.DateDisplayLogic as CoreDateDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicDateGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicDateGroupCondition
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogicGroup

/**
 * Maps each constant to the core constant of the same name. The when has no else branch, so a new
 * entity constant stops compilation until it is mapped here.
 */
fun SurveyLogicDateCondition.toCoreCondition(): DisplayLogicDateGroupCondition {
    return when (this) {
        SurveyLogicDateCondition.HAS_ANY_VALUE -> DisplayLogicDateGroupCondition.HAS_ANY_VALUE
        SurveyLogicDateCondition.QUESTION_IS_ANSWERED -> DisplayLogicDateGroupCondition.QUESTION_IS_ANSWERED
        SurveyLogicDateCondition.QUESTION_IS_NOT_ANSWERED -> DisplayLogicDateGroupCondition.QUESTION_IS_NOT_ANSWERED
    }
}

private fun DateDisplayLogicGroup.toCoreGroup(): DisplayLogicDateGroup {
    return DisplayLogicDateGroup(
        condition = condition.toCoreCondition(),
        value = this.value
    )
}

fun DateDisplayLogic.toCoreLogic(): CoreDateDisplayLogic {
    return CoreDateDisplayLogic(
        pointId = this.pointId,
        groups = this.groups.map { it.toCoreGroup() },
        groupOperator = this.groupOperator.toCoreOperator()
    )
}
