package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data type of the attribute that a filter clause compares.
 */
@Serializable
internal enum class SupportedDataType {
    /**
     * Only "string" decodes. Any other data_type fails deserialization.
     */
    @SerialName("string")
    STRING
}
