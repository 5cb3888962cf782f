/*
 * Core matrix conditions, applied to the chosen column of each listed row.
 */
package com.talsano.surveys.core.logic.display.groups

enum class DisplayLogicMatrixGroupCondition {
    IS,
    IS_NOT,
    IS_BETWEEN,
    HAS_ANY_VALUE
}
