package com.moengage.condition.evaluator.internal

/**
 * Returns the text unchanged when case-sensitive, else lowercased.
 */
internal fun String.getCaseSensitiveValue(isCaseSensitive: Boolean): String {
    return if (isCaseSensitive) this else lowercase()
}

/**
 * Both functions compile to the same static JVM signature, so this one needs its own JVM name.
 */
@JvmName("getCaseSensitiveValueOf")
internal fun getCaseSensitiveValue(text: String, isCaseSensitive: Boolean): String {
    return text.getCaseSensitiveValue(isCaseSensitive)
}
