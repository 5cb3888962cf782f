/*
 * Core AND/OR that joins display logics, groups and group values.
 */
package com.talsano.surveys.core.logic.core

enum class AndOrOperator {
    AND,
    OR
}
