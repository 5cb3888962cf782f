/*
 * Form condition over several field ids, joined by fieldIdOperator. With an empty fieldId list,
 * tests expect every condition to fail.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition

data class FormDisplayLogicGroup(
    val condition: SurveyLogicFormCondition,
    val fieldIdOperator: SurveyLogicOperator,
    val fieldId: List<Long>
)
