/*
 * Base for survey point entities; only the id is shared by every kind.
 */
package com.talsano.surveys.entities.survey.questions

abstract class SurveyPoint {
    abstract val id: Long
}
