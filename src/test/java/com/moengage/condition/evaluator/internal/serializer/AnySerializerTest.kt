/*
 * Checks how the serializer turns arbitrary maps and lists into JSON.
 */
package com.moengage.condition.evaluator.internal.serializer

import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class AnySerializerTest {

    @Test
    fun mapOfSupportedValuesEncodesToJson() {
        // Int and Long both become plain numbers, null stays null, and nested lists and maps are
        // written recursively.
        val value = mapOf(
            "s" to "text", "i" to 1, "l" to 2L, "d" to 1.5, "b" to true, "n" to null,
            "list" to listOf(1, "a", listOf(false)), "map" to mapOf("k" to "v")
        )
        assertEquals(
            """{"s":"text","i":1,"l":2,"d":1.5,"b":true,"n":null,"list":[1,"a",[false]],"map":{"k":"v"}}""",
            Json.encodeToString(AnySerializer(), value)
        )
    }

    @Test
    fun unsupportedValuesAreWrittenAsNull() {
        // A Float and a plain object are not handled types, so each is written as null.
        assertEquals("""[null,null]""", Json.encodeToString(AnySerializer(), listOf(1.5f, Any())))
    }

    @Test
    fun nonStringKeyThrows() {
        assertFailsWith<ClassCastException> { Json.encodeToString(AnySerializer(), mapOf(1 to "a")) }
    }
}
