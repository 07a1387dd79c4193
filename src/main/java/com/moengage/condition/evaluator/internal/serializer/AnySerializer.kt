/*
 * Writes values of any runtime type through kotlinx.serialization by checking the type and calling
 * the matching Encoder method. Lists and maps are handed to the list and map serializers with a
 * new AnySerializer for their elements, so nested structures are written one element at a time.
 */
package com.moengage.condition.evaluator.internal.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AnySerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("AnySerializer")

    // Only serialization is supported.
    override fun deserialize(decoder: Decoder): Any? {
        return null
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Types not listed here, such as Float, Short or null itself, reach the else branch and
        // are written as null.
        when (value) {
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Long -> encoder.encodeLong(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is List<*> -> {
                encoder.encodeSerializableValue(
                    ListSerializer(AnySerializer()),
                    value
                )
            }

            is Map<*, *> -> {
                // Keys are cast to String, so a map with any other key type throws
                // ClassCastException while its keys are copied.
                encoder.encodeSerializableValue(
                    MapSerializer(String.serializer(), AnySerializer()),
                    value.mapKeys { it.key as String }
                )
            }

            else -> encoder.encodeNull()
        }
    }
}
