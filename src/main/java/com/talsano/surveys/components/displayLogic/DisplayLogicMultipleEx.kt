/*
 * Translates a survey entity's multiple choice display logic into the core model. Each group's
 * condition is mapped name for name and its value is passed through as is. The logic keeps its
 * point id while its group operator goes through the shared AND/OR conversion.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.MultipleChoiceDisplayLogic as CoreMultipleChoiceDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMultipleChoiceGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMultipleChoiceGroupCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.MultipleChoiceDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.MultipleChoiceDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition

/**
 * Covers all five entity conditions with no else branch, so a new constant stops compilation until
 * it gets a core counterpart.
 */
fun SurveyLogicMultipleCondition.toCoreCondition(): DisplayLogicMultipleChoiceGroupCondition {
    return when (this) {
        SurveyLogicMultipleCondition.IS_EXACTLY -> DisplayLogicMultipleChoiceGroupCondition.IS_EXACTLY
        SurveyLogicMultipleCondition.INCLUDES_ALL -> DisplayLogicMultipleChoiceGroupCondition.INCLUDES_ALL
        SurveyLogicMultipleCondition.INCLUDES_ANY -> DisplayLogicMultipleChoiceGroupCondition.INCLUDES_ANY
        SurveyLogicMultipleCondition.DOES_NOT_INCLUDE_ANY -> DisplayLogicMultipleChoiceGroupCondition.DOES_NOT_INCLUDE_ANY
        SurveyLogicMultipleCondition.HAS_ANY_VALUE -> DisplayLogicMultipleChoiceGroupCondition.HAS_ANY_VALUE
    }
}

private fun MultipleChoiceDisplayLogicGroup.toCoreGroup(): DisplayLogicMultipleChoiceGroup {
    return DisplayLogicMultipleChoiceGroup(
        condition = this.condition.toCoreCondition(),
        value = this.value,
    )
}

/**
 * Declared internal, so only code in the same module can call it. The generic DisplayLogic
 * converter reaches it through its MultipleChoiceDisplayLogic branch.
 */
internal fun MultipleChoiceDisplayLogic.toCoreLogic(): CoreMultipleChoiceDisplayLogic {
    return CoreMultipleChoiceDisplayLogic(
        pointId = this.pointId,
        groups = this.groups.map { it.toCoreGroup() },
        groupOperator = this.groupOperator.toCoreOperator()
    )
}
