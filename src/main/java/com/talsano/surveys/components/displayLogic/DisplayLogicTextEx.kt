/*
 * Converts text display logic from entities into the core model. Unlike the range and
 * single-choice mappings, each text group also carries a value operator, which is converted
 * alongside its condition. Groups keep their order, and the logic-level group operator is
 * converted separately.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.TextDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicTextGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicTextGroupCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition

internal fun SurveyLogicTextCondition.toCoreCondition(): DisplayLogicTextGroupCondition {
    // Each of the five text conditions maps to the core entry of the same name, and with no else
    // branch a new entity entry fails compilation until it is mapped here.
    return when (this) {
        SurveyLogicTextCondition.ANSWER_CONTAINS -> DisplayLogicTextGroupCondition.ANSWER_CONTAINS
        SurveyLogicTextCondition.ANSWER_DOES_NOT_CONTAIN -> DisplayLogicTextGroupCondition.ANSWER_DOES_NOT_CONTAIN
        SurveyLogicTextCondition.QUESTION_IS_ANSWERED -> DisplayLogicTextGroupCondition.QUESTION_IS_ANSWERED
        SurveyLogicTextCondition.QUESTION_IS_NOT_ANSWERED -> DisplayLogicTextGroupCondition.QUESTION_IS_NOT_ANSWERED
        SurveyLogicTextCondition.HAS_ANY_VALUE -> DisplayLogicTextGroupCondition.HAS_ANY_VALUE
    }
}

private fun TextDisplayLogicGroup.toCoreGroup(): DisplayLogicTextGroup {
    // Two operators are in play: valueOperator is set per group here, while groupOperator is set
    // once on the whole logic below.
    return DisplayLogicTextGroup(
        condition = condition.toCoreCondition(),
        value = value,
        valueOperator = valueOperator.toCoreOperator()
    )
}

/**
 * The full package name keeps the entity class apart from the imported core TextDisplayLogic.
 */
internal fun com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogic.toCoreLogic(): TextDisplayLogic {
    return TextDisplayLogic(
        pointId = pointId,
        groups = groups.map { it.toCoreGroup() },
        groupOperator = groupOperator.toCoreOperator(),
    )
}
