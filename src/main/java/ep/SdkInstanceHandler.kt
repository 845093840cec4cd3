package ep

import app.replay.serial.ReplayWritable
import app.replay.serial.ReplayWriter
import app.replay.serial.SerializeContext
import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.math.BigDecimal

/**
 * The JSON writer the replay events write themselves with (written from its callers, on Gson's
 * [JsonWriter]): names and plain values, and [value] with a context for any value, which a
 * [ReplayWritable] writes itself, a collection or array as a JSON array and a map as an object.
 */
class SdkInstanceHandler(out: Writer) : ReplayWriter {
    private val json = JsonWriter(out)

    fun beginObject() = apply { json.beginObject() }
    fun endObject() = apply { json.endObject() }
    fun name(name: String) = apply { json.name(name) }
    fun value(value: String?) = apply { json.value(value) }
    fun value(value: Boolean) = apply { json.value(value) }
    fun value(value: Long) = apply { json.value(value) }
    fun value(value: Double) = apply { json.value(value) }

    fun value(context: SerializeContext, value: Any?): SdkInstanceHandler = apply {
        when (value) {
            null -> json.nullValue()
            is ReplayWritable -> value.writeTo(this, context)
            is String -> json.value(value)
            is Boolean -> json.value(value)
            is BigDecimal -> json.value(value)
            is Number -> json.value(value)
            is Enum<*> -> json.value(value.name)
            is Map<*, *> -> {
                json.beginObject()
                for ((k, v) in value) { json.name(k.toString()); value(context, v) }
                json.endObject()
            }
            is Collection<*> -> { json.beginArray(); value.forEach { value(context, it) }; json.endArray() }
            is Array<*> -> value(context, value.asList())
            else -> json.value(value.toString())
        }
    }

    fun flush() = json.flush()
}
