/*
 * Checks how filter clauses decode from JSON: with every field present, with only the required
 * fields, and with an operator given by its constant name.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class AttributeFilterTest {

    private val json = Json { explicitNulls = false }

    @Test
    fun clauseWithEveryFieldDecodes() {
        // Positional arguments follow the clause keys in order: name, negate, case_sensitive,
        // value, value1, value_type, operator, data_type, array_filter_type.
        val filter = AttributeFilter(
            "city", true, false, JsonPrimitive("Ber"), JsonPrimitive(2), DateValueType.PAST,
            SupportedOperator.STARTS_WITH, SupportedDataType.STRING, ArrayFilterType.ANY_OF
        )
        // Each row maps a value_type and array_filter_type string to the expected enums; for
        // example, relative_future with all_of gives FUTURE and ALL_OF.
        listOf(
            Triple("relative_past", "any_of", filter),
            Triple("relative_future", "all_of", filter.copy(valueType = DateValueType.FUTURE, arrayFilterType = ArrayFilterType.ALL_OF)),
            Triple("absolute", "any_of", filter.copy(valueType = DateValueType.ABSOLUTE)),
        ).forEach { (valueType, arrayFilterType, expected) ->
            val clause = """{"name":"city","negate":true,"case_sensitive":false,"value":"Ber","value1":2,""" +
                """"value_type":"$valueType","operator":"starts_with","data_type":"string",""" +
                """"array_filter_type":"$arrayFilterType"}"""
            assertEquals(expected, json.decodeFromString<AttributeFilter>(clause))
        }
    }

    @Test
    fun clauseWithOnlyRequiredFieldsDecodesRestAsNull() {
        // With explicitNulls off, absent optional keys decode as null rather than failing.
        assertEquals(
            AttributeFilter("city", false, null, null, null, null, SupportedOperator.EXISTS, null, null),
            json.decodeFromString<AttributeFilter>("""{"name":"city","negate":false,"operator":"exists"}""")
        )
    }

    @Test
    fun unknownOperatorFails() {
        assertFailsWith<SerializationException> {
            // EQUAL_TO is the constant name, not the serial name equal_to, so decoding throws.
            json.decodeFromString<AttributeFilter>("""{"name":"city","negate":false,"operator":"EQUAL_TO"}""")
        }
    }
}
