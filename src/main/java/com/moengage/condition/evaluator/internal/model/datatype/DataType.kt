/*
 * Wraps a typed attribute value and compares it with an expected one.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal interface DataType<T> {

    fun getValue(): T

    fun isEqual(expected: T): Boolean
}
