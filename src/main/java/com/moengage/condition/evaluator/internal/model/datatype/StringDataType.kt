/*
 * Holds a string for condition checks; each comparison runs on getValue, which passes the stored
 * text through getCaseSensitiveValue with the case flag.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.getCaseSensitiveValue

internal data class StringDataType(
    private val value: String,
    private val isCaseSensitive: Boolean,
) : DataType<String> {

    override fun getValue(): String {
        return value.getCaseSensitiveValue(isCaseSensitive)
    }

    /**
     * Only the stored side is transformed; expected is compared exactly as the caller passes it.
     */
    override fun isEqual(expected: String): Boolean {
        return getValue() == expected
    }

    fun contains(expected: String): Boolean {
        return getValue().contains(expected)
    }

    fun startsWith(expected: String): Boolean {
        return getValue().startsWith(expected)
    }

    fun endsWith(expected: String): Boolean {
        return getValue().endsWith(expected)
    }
}
