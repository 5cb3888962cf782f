/*
 * Core single choice conditions; a null choice meets only HAS_ANY_VALUE.
 */
package com.talsano.surveys.core.logic.display.groups

enum class DisplayLogicSingleChoiceGroupCondition {
    IS,
    IS_NOT,
    HAS_ANY_VALUE
}
