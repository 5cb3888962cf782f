/*
 * Translates a survey entity's form display logic into the core model. It maps the condition enum
 * and converts each group with its field operator and field ids, using the shared AND/OR
 * conversion for both the field and group operators.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.display.FormDisplayLogic as CoreFormDisplayLogic
import com.talsano.surveys.core.logic.display.groups.DisplayLogicFormCondition
import com.talsano.surveys.core.logic.display.groups.DisplayLogicFormGroup
import com.talsano.surveys.entities.survey.surveyLogic.display.FormDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.FormDisplayLogicGroup
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition

/**
 * Maps each constant name for name. With no else branch, a new entity condition must be added here
 * before the code compiles.
 */
fun SurveyLogicFormCondition.toCoreCondition(): DisplayLogicFormCondition {
    return when (this) {
        SurveyLogicFormCondition.IS_FILLED_IN -> DisplayLogicFormCondition.IS_FILLED_IN
        SurveyLogicFormCondition.IS_NOT_FILLED_IN -> DisplayLogicFormCondition.IS_NOT_FILLED_IN
        SurveyLogicFormCondition.HAS_ANY_VALUE -> DisplayLogicFormCondition.HAS_ANY_VALUE
    }
}

/**
 * The entity's fieldIdOperator and fieldId feed the core's fieldOperator and fieldIds, so renaming
 * a field on either side means updating this pairing.
 */
private fun FormDisplayLogicGroup.toCoreGroup(): DisplayLogicFormGroup {
    return DisplayLogicFormGroup(
        condition = this.condition.toCoreCondition(),
        fieldOperator = this.fieldIdOperator.toCoreOperator(),
        fieldIds = this.fieldId
    )
}

fun FormDisplayLogic.toCoreLogic(): CoreFormDisplayLogic {
    return CoreFormDisplayLogic(
        pointId = this.pointId,
        groups = this.groups.map { it.toCoreGroup() },
        groupOperator = this.groupOperator.toCoreOperator()
    )
}
