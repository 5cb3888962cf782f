/*
 * Turns a range display-logic entity into the core RangeDisplayLogic model used for evaluation.
 * The point id is kept, each group is rebuilt with its condition mapped to the core enum and its
 * value passed through, and the group operator is converted by toCoreOperator.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.RangeDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicRangeGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicRangeGroupCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.RangeDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition

internal fun SurveyLogicRangeCondition.toCoreCondition(): DisplayLogicRangeGroupCondition {
    // The when has no else branch, so adding a SurveyLogicRangeCondition entry stops compilation
    // until it gets a core counterpart.
    return when (this) {
        SurveyLogicRangeCondition.IS -> DisplayLogicRangeGroupCondition.IS
        SurveyLogicRangeCondition.IS_NOT -> DisplayLogicRangeGroupCondition.IS_NOT
        SurveyLogicRangeCondition.IS_BETWEEN -> DisplayLogicRangeGroupCondition.IS_BETWEEN
        SurveyLogicRangeCondition.HAS_ANY_VALUE -> DisplayLogicRangeGroupCondition.HAS_ANY_VALUE
    }
}

private fun RangeDisplayLogicGroup.toCoreGroup(): DisplayLogicRangeGroup {
    return DisplayLogicRangeGroup(
        condition = condition.toCoreCondition(),
        value = value
    )
}

/**
 * The entity type is written fully qualified because the core RangeDisplayLogic is imported under
 * the same simple name.
 */
internal fun com.talsano.surveys.entities.survey.surveyLogic.display.RangeDisplayLogic.toCoreLogic(): RangeDisplayLogic {
    return RangeDisplayLogic(
        pointId = pointId,
        groups = groups.map { it.toCoreGroup() },
        groupOperator = groupOperator.toCoreOperator(),
    )
}
