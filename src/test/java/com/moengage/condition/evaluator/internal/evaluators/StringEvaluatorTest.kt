/*
 * Checks the string evaluator by decoding a clause from JSON and evaluating it against one tracked
 * string primitive. The helper fixes the attribute name and negate=false, so each case tests an
 * operator's plain rule. Other tests cover empty arrays, case folding and clauses that lack
 * optional keys.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.internal.model.AttributeFilter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals

class StringEvaluatorTest {

    private val json = Json { explicitNulls = false }

    private fun evaluate(operator: String, value: String, tracked: String, caseSensitive: Boolean = true): Boolean {
        // The value is spliced in as raw JSON, so a string must carry its own quotes and a list is
        // passed as an array literal.
        val clause = """{"name":"city","negate":false,"case_sensitive":$caseSensitive,"value":$value,"operator":"$operator"}"""
        return StringEvaluator().evaluate(json.decodeFromString<AttributeFilter>(clause), JsonPrimitive(tracked))
    }

    @Test
    fun decodedClauseMatchesTrackedAttribute() {
        assertEquals(true, evaluate("starts_with", "\"Ber\"", "Berlin"))
    }

    @Test
    fun eachOperatorMatchesOnlyWhenItsRuleHolds() {
        // Each entry pairs an operator, a clause value and the tracked text with the expected
        // result. For example, starts_with "lin" on Berlin is false because lin is Berlin's
        // suffix, not its prefix, while ends_with "lin" is true.
        val cases = listOf(
            Triple("equal_to", "\"Berlin\"", "Berlin") to true,
            Triple("equal_to", "\"Berlin\"", "Berlin1") to false,
            Triple("contains", "\"rli\"", "Berlin") to true,
            Triple("contains", "\"xyz\"", "Berlin") to false,
            Triple("contains_in_the_following", "[\"xyz\",\"rli\"]", "Berlin") to true,
            Triple("contains_in_the_following", "[\"xyz\",\"abc\"]", "Berlin") to false,
            Triple("starts_with", "\"lin\"", "Berlin") to false,
            Triple("ends_with", "\"lin\"", "Berlin") to true,
            Triple("ends_with", "\"Ber\"", "Berlin") to false,
            Triple("starts_with_in_the_following", "[\"xyz\",\"Ber\"]", "Berlin") to true,
            Triple("starts_with_in_the_following", "[\"xyz\",\"lin\"]", "Berlin") to false,
            Triple("ends_with_in_the_following", "[\"xyz\",\"lin\"]", "Berlin") to true,
            Triple("ends_with_in_the_following", "[\"xyz\",\"Ber\"]", "Berlin") to false,
            Triple("in", "[\"Paris\",\"Berlin\"]", "Berlin") to true,
            Triple("in", "[\"Paris\",\"Ber\"]", "Berlin") to false,
            Triple("empty", "\"\"", " \t") to true,
            Triple("empty", "\"\"", "Berlin") to false,
            Triple("exists", "\"Berlin\"", "Berlin") to false,
        )
        // The message names the failing case, since one assertion covers all of them.
        cases.forEach { (case, expected) ->
            val (operator, value, tracked) = case
            assertEquals(expected, evaluate(operator, value, tracked), "$operator $value on $tracked")
        }
    }

    @Test
    fun emptyArrayNeverMatches() {
        listOf("contains_in_the_following", "starts_with_in_the_following", "ends_with_in_the_following", "in")
            .forEach { assertEquals(false, evaluate(it, "[]", "Berlin"), it) }
    }

    @Test
    fun caseSensitiveDecidesWhetherCaseMatters() {
        // With case_sensitive false the case is ignored on both sides, so BERLIN equals berLin,
        // and list members are compared the same way.
        assertEquals(true, evaluate("equal_to", "\"BERLIN\"", "berLin", caseSensitive = false))
        assertEquals(true, evaluate("in", "[\"PARIS\",\"BERLIN\"]", "berLin", caseSensitive = false))
        assertEquals(false, evaluate("equal_to", "\"BERLIN\"", "berLin", caseSensitive = true))
    }

    @Test
    fun clauseWithoutValueOrCaseSensitiveMatchesOnlyExists() {
        // Omitting value and case_sensitive leaves them null; equal_to then fails while exists
        // still matches.
        fun evaluateBare(operator: String) = StringEvaluator().evaluate(
            json.decodeFromString<AttributeFilter>("""{"name":"city","negate":false,"operator":"$operator"}"""),
            JsonPrimitive("Berlin")
        )
        assertEquals(false, evaluateBare("equal_to"))
        assertEquals(true, evaluateBare("exists"))
    }
}
