/*
 * Translates a survey entity's matrix display logic into the core model. Conditions map name for
 * name, and each group keeps its value and answer id while its answer-id operator goes through the
 * shared AND/OR conversion. The logic keeps its point id and converted group operator.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.MatrixDisplayLogic as CoreMatrixDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMatrixGroup
import com.talsano.surveys.core.logic.display.groups.DisplayLogicMatrixGroupCondition
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyLogicMatrixCondition

/**
 * The when has no else branch, so the compiler flags any entity condition left without a core
 * counterpart.
 */
fun SurveyLogicMatrixCondition.toCoreCondition(): DisplayLogicMatrixGroupCondition {
    return when (this) {
        SurveyLogicMatrixCondition.IS -> DisplayLogicMatrixGroupCondition.IS
        SurveyLogicMatrixCondition.IS_NOT -> DisplayLogicMatrixGroupCondition.IS_NOT
        SurveyLogicMatrixCondition.IS_BETWEEN -> DisplayLogicMatrixGroupCondition.IS_BETWEEN
        SurveyLogicMatrixCondition.HAS_ANY_VALUE -> DisplayLogicMatrixGroupCondition.HAS_ANY_VALUE
    }
}

/**
 * Passes value and answerId through unchanged; only the condition and the answer-id operator are
 * converted.
 */
private fun MatrixDisplayLogicGroup.toCoreGroup(): DisplayLogicMatrixGroup {
    return DisplayLogicMatrixGroup(
        condition = this.condition.toCoreCondition(),
        value = this.value,
        answerId = this.answerId,
        answerIdOperator = this.answerIdOperator.toCoreOperator()
    )
}

fun MatrixDisplayLogic.toCoreLogic(): CoreMatrixDisplayLogic {
    return CoreMatrixDisplayLogic(
        pointId = this.pointId,
        groups = this.groups.map { it.toCoreGroup() },
        groupOperator = this.groupOperator.toCoreOperator()
    )
}
