import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.serializer.AnySerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlin.system.exitProcess

/**
 * Evaluates the filter clause given as the first argument against the tracked attributes given as
 * `name=value` in the others, and prints the attributes as JSON, then the result.
 */
fun main(args: Array<String>) {
    val json = Json { explicitNulls = false }
    val filter = json.decodeFromString<AttributeFilter>(args[0])
    // An argument without '=' becomes both name and value, since substringBefore and
    // substringAfter return the whole string when '=' is missing. For repeated names the last one
    // wins.
    val attributes: Map<String, Any?> = args.drop(1).associate { it.substringBefore('=') to it.substringAfter('=') }
    val encoded = json.encodeToJsonElement(AnySerializer(), attributes).jsonObject
    println(encoded)
    // An attribute that is not given ends the run with exit status 1 instead of being evaluated.
    val tracked = encoded[filter.name]
    if (tracked == null) {
        println("attribute ${filter.name} is not given")
        exitProcess(1)
    }
    println(StringEvaluator().evaluate(filter, tracked))
}
