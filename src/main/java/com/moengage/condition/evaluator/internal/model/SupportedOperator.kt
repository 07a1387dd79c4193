/*
 * Filter operators a clause may name; decoding accepts only each constant's lowercase serial name,
 * not the constant name itself.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Operator of a filter clause; any other string fails deserialization of this enum.
 */
@Serializable
internal enum class SupportedOperator {
    @SerialName("equal_to")
    EQUAL_TO,

    @SerialName("contains")
    CONTAINS,

    /**
     * The _in_the_following operators and in take a JSON array of candidates; the evaluator tests
     * expect no match for an empty array.
     */
    @SerialName("contains_in_the_following")
    CONTAINS_IN_THE_FOLLOWING,

    @SerialName("starts_with")
    STARTS_WITH,

    @SerialName("ends_with")
    ENDS_WITH,

    @SerialName("starts_with_in_the_following")
    STARTS_WITH_IN_THE_FOLLOWING,

    @SerialName("ends_with_in_the_following")
    ENDS_WITH_IN_THE_FOLLOWING,

    @SerialName("empty")
    EMPTY,

    @SerialName("in")
    IN,

    @SerialName("exists")
    EXISTS
}
