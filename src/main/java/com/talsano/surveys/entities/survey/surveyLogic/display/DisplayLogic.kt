/*
 * Sealed root of the entity display logics, one subtype for each answer kind.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

sealed class DisplayLogic
