/*
 * Entity-side range conditions, mirrored by the core range conditions.
 */
package com.talsano.surveys.entities.survey.surveyLogic.range

enum class SurveyLogicRangeCondition {
    IS,
    IS_NOT,
    IS_BETWEEN,
    HAS_ANY_VALUE
}
