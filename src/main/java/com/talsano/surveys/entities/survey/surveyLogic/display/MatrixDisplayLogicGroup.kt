/*
 * Checks the chosen column of each row listed in answerId against value, joining rows by
 * answerIdOperator. Rows that are not listed are never looked at.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyLogicMatrixCondition

data class MatrixDisplayLogicGroup(
    val condition: SurveyLogicMatrixCondition,
    val value: List<Long>,
    val answerId: List<Long>,
    val answerIdOperator: SurveyLogicOperator
)
