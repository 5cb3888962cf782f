/*
 * Contract for one condition group, tested against an answer of type T.
 */
package com.talsano.surveys.core.logic.display.groups

interface DisplayLogicGroup<T> {
    fun isSatisfiedBy(answer: T): Boolean
}
