/*
 * Maps single-choice display logic from the survey entity model to the core model. Conditions are
 * translated entry by entry, groups are rebuilt one to one in the same order with their values
 * passed through, and the point id and converted group operator complete the result.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.SingleChoiceDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicSingleChoiceGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicSingleChoiceGroupCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition

internal fun SurveyLogicSingleCondition.toCoreCondition(): DisplayLogicSingleChoiceGroupCondition {
    // The mapping is exhaustive without else, so any new single-choice condition must be paired
    // with a core one before this compiles.
    return when (this) {
        SurveyLogicSingleCondition.IS -> DisplayLogicSingleChoiceGroupCondition.IS
        SurveyLogicSingleCondition.IS_NOT -> DisplayLogicSingleChoiceGroupCondition.IS_NOT
        SurveyLogicSingleCondition.HAS_ANY_VALUE -> DisplayLogicSingleChoiceGroupCondition.HAS_ANY_VALUE
    }
}

private fun SingleChoiceDisplayLogicGroup.toCoreGroup(): DisplayLogicSingleChoiceGroup {
    return DisplayLogicSingleChoiceGroup(
        condition = condition.toCoreCondition(),
        value = value
    )
}

/**
 * The entity class is qualified by package since the imported core SingleChoiceDisplayLogic shares
 * its simple name.
 */
internal fun com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogic.toCoreLogic(): SingleChoiceDisplayLogic {
    return SingleChoiceDisplayLogic(
        pointId = pointId,
        groups = groups.map { it.toCoreGroup() },
        groupOperator = groupOperator.toCoreOperator(),
    )
}
