/*
 * Entity-side date conditions, mirrored one to one by the core date conditions.
 */
package com.talsano.surveys.entities.survey.surveyLogic.date

enum class SurveyLogicDateCondition {
    QUESTION_IS_ANSWERED,
    QUESTION_IS_NOT_ANSWERED,
    HAS_ANY_VALUE
}
