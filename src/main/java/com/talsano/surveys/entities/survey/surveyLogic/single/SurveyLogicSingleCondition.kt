/*
 * Entity-side single choice conditions, mirrored by the core single choice conditions.
 */
package com.talsano.surveys.entities.survey.surveyLogic.single

enum class SurveyLogicSingleCondition {
    IS,
    IS_NOT,
    HAS_ANY_VALUE
}
