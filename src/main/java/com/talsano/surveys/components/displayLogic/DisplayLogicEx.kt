/*
 * Holds the shared AND/OR conversion and the entry points that turn survey entity display logic
 * into core models. A generic display logic is dispatched by its concrete type to that type's
 * converter. A survey point becomes a question suggestion whose operator and logic list come from
 * that point's settings.
 */
package com.talsano.surveys.components.displayLogic

import com.talsano.surveys.core.logic.core.AndOrOperator
import com.talsano.surveys.core.logic.display.DisplayLogic as CoreDisplayLogic
import com.talsano.surveys.core.logic.display.models.QuestionSuggestion
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.display.DateDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.DisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.FormDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.MultipleChoiceDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.RangeDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.SingleChoiceDisplayLogic
import com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogic

/**
 * The date, form, matrix and multiple choice converters use this for their group, field and answer
 * operators. The when has no else branch, so a new constant must be added here.
 */
fun SurveyLogicOperator.toCoreOperator(): AndOrOperator {
    return when (this) {
        SurveyLogicOperator.AND -> AndOrOperator.AND
        SurveyLogicOperator.OR -> AndOrOperator.OR
    }
}

/**
 * Each branch calls the extension for the smart-cast subtype, which resolves to that type's own
 * converter rather than back to this one. With no else branch, the compiler requires every subtype
 * of DisplayLogic to be listed, so a new subtype needs both a branch and a converter.
 */
fun DisplayLogic.toCoreLogic(): CoreDisplayLogic {
    return when (this) {
        is TextDisplayLogic -> this.toCoreLogic()
        is DateDisplayLogic -> this.toCoreLogic()
        is RangeDisplayLogic -> this.toCoreLogic()
        is SingleChoiceDisplayLogic -> this.toCoreLogic()
        is MultipleChoiceDisplayLogic -> this.toCoreLogic()
        is MatrixDisplayLogic -> this.toCoreLogic()
        is FormDisplayLogic -> this.toCoreLogic()
    }
}

/**
 * All four supported point kinds build the suggestion the same way; CTA points read ctaSettings
 * and the others read settings. A missing settings object or operator falls back to AND, and
 * missing logic falls back to an empty list. So a CTA point without ctaSettings yields its id, AND
 * and no logic. Any other point type throws IllegalArgumentException.
 */
fun SurveyPoint.toQuestionSuggestion(): QuestionSuggestion {
    return when (this) {
        is SurveyCtaSurveyPoint ->
            QuestionSuggestion(
                id = this.id,
                displayLogicOperator = this.ctaSettings?.displayLogicOperator?.toCoreOperator()
                    ?: AndOrOperator.AND,
                displayLogic = this.ctaSettings?.displayLogic?.map { it.toCoreLogic() }
                    ?: emptyList()
            )

        is SurveyFormSurveyPoint ->
            QuestionSuggestion(
                id = this.id,
                displayLogicOperator = this.settings?.displayLogicOperator?.toCoreOperator()
                    ?: AndOrOperator.AND,
                displayLogic = this.settings?.displayLogic?.map { it.toCoreLogic() } ?: emptyList()
            )

        is SurveyNpsSurveyPoint ->
            QuestionSuggestion(
                id = this.id,
                displayLogicOperator = this.settings?.displayLogicOperator?.toCoreOperator()
                    ?: AndOrOperator.AND,
                displayLogic = this.settings?.displayLogic?.map { it.toCoreLogic() } ?: emptyList()
            )

        is SurveyQuestionSurveyPoint ->
            QuestionSuggestion(
                id = this.id,
                displayLogicOperator = this.settings?.displayLogicOperator?.toCoreOperator()
                    ?: AndOrOperator.AND,
                displayLogic = this.settings?.displayLogic?.map { it.toCoreLogic() } ?: emptyList()
            )

        else -> throw IllegalArgumentException("Unsupported survey point")
    }
}
