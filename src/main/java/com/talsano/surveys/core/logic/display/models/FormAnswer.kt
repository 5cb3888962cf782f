/*
 * One form field's answer, keyed by field id; the answer may be null.
 */
package com.talsano.surveys.core.logic.display.models

data class FormAnswer(
    val fieldId: Long,
    val answer: String?
)
