/*
 * Decides whether a tracked event's string attribute satisfies one campaign string filter. The
 * tracked value is wrapped in StringDataType with the filter's case-sensitivity flag. Each filter
 * value goes through getCaseSensitiveValue with that same flag before it is compared. Single-value
 * operators read the filter value as a JSON primitive. IN and the "in the following" operators
 * read it as a JSON array and return true on the first element that matches. Operators not handled
 * here yield false, except EXISTS when the filter has no value or flag.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.getCaseSensitiveValue
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.StringDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class StringEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_StringEvaluator"

    /**
     * Returns true only when the operator's comparison succeeds; every path that matches nothing
     * ends in false.
     */
    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // Both fields are read as non-null below, so every operator branch depends on this check.
        if (campaignAttributeFilter.caseSensitive != null && campaignAttributeFilter.value != null) {
            // The tracked attribute must be a JSON primitive. An object or array here makes
            // kotlinx jsonPrimitive throw rather than return false.
            val trackedEventAttributeDataType =
                StringDataType(trackedEventAttributes.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
            when (campaignAttributeFilter.operator) {
                // The filter value is read as a primitive, so an array value for this operator
                // throws instead of matching.
                SupportedOperator.EQUAL_TO -> return trackedEventAttributeDataType.isEqual(
                    getCaseSensitiveValue(
                        campaignAttributeFilter.value.jsonPrimitive.content,
                        campaignAttributeFilter.caseSensitive
                    )
                )
                SupportedOperator.CONTAINS -> return trackedEventAttributeDataType.contains(
                    getCaseSensitiveValue(
                        campaignAttributeFilter.value.jsonPrimitive.content,
                        campaignAttributeFilter.caseSensitive
                    )
                )

                // This is true if the tracked string contains any listed entry. For example,
                // case-sensitive "order_shipped" against ["paid", "ship"] matches on "ship". An
                // empty array returns false.
                SupportedOperator.CONTAINS_IN_THE_FOLLOWING -> {
                    campaignAttributeFilter.value.jsonArray.forEach {
                        if (trackedEventAttributeDataType.contains(
                                getCaseSensitiveValue(
                                    it.jsonPrimitive.content,
                                    campaignAttributeFilter.caseSensitive
                                )
                            )
                        ) return true
                    }
                    return false
                }

                SupportedOperator.STARTS_WITH -> return trackedEventAttributeDataType.startsWith(
                    getCaseSensitiveValue(
                        campaignAttributeFilter.value.jsonPrimitive.content,
                        campaignAttributeFilter.caseSensitive
                    )
                )

                SupportedOperator.ENDS_WITH -> return trackedEventAttributeDataType.endsWith(
                    getCaseSensitiveValue(
                        campaignAttributeFilter.value.jsonPrimitive.content,
                        campaignAttributeFilter.caseSensitive
                    )
                )

                // This is the same first-match loop as CONTAINS_IN_THE_FOLLOWING, with startsWith
                // as the test.
                SupportedOperator.STARTS_WITH_IN_THE_FOLLOWING -> {
                    campaignAttributeFilter.value.jsonArray.forEach {
                        if (trackedEventAttributeDataType.startsWith(
                                getCaseSensitiveValue(
                                    it.jsonPrimitive.content,
                                    campaignAttributeFilter.caseSensitive
                                )
                            )
                        ) return true
                    }
                    return false
                }

                // This is the same first-match loop, with endsWith as the test.
                SupportedOperator.ENDS_WITH_IN_THE_FOLLOWING -> {
                    campaignAttributeFilter.value.jsonArray.forEach {
                        if (trackedEventAttributeDataType.endsWith(
                                getCaseSensitiveValue(
                                    it.jsonPrimitive.content,
                                    campaignAttributeFilter.caseSensitive
                                )
                            )
                        ) return true
                    }
                    return false
                }

                // The filter value is ignored here, but the check above still requires it to be
                // non-null. Whitespace-only tracked values count as empty.
                SupportedOperator.EMPTY -> return trackedEventAttributeDataType.getValue().isBlank()
                // This is an exact match against any array entry, with no substring test. For
                // example, "Paid" with case sensitivity on and ["paid"] gives false, provided the
                // normalization keeps case.
                SupportedOperator.IN -> {
                    campaignAttributeFilter.value.jsonArray.forEach {
                        if (trackedEventAttributeDataType.isEqual(
                                getCaseSensitiveValue(
                                    it.jsonPrimitive.content,
                                    campaignAttributeFilter.caseSensitive
                                )
                            )
                        ) return true
                    }
                    return false
                }

                else -> LoggerHandler.log {
                    "$tag evaluate(): operator not supported"
                }
            }
            // This is reached only through the unsupported-operator branch, because every handled
            // operator returns directly.
            return false
        } else {
            LoggerHandler.log {
                "$tag evaluate(): caseSensitive or value is null"
            }
            // Without a value to compare against, only the EXISTS operator can match.
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }
    }
}
