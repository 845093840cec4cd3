package au.com.valbetec.data.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * The context Gson hands a serializer, in the one form the app's serializers take for both
 * directions (their signatures name it MultiRoleAdapter, the class that merged this role with
 * others). Exactly one of the two Gson contexts is set, by the direction of the call.
 */
class GsonContext(
    private val serialization: JsonSerializationContext?,
    private val deserialization: JsonDeserializationContext?,
) {
    /** Writes [src] with the calling Gson's own settings. */
    fun serialize(src: Any?): JsonElement =
        serialization?.serialize(src) ?: error("Not a serialization context")

    /** Reads [json] as [type] with the calling Gson's own settings. */
    fun <T> deserialize(json: JsonElement, type: Type): T =
        deserialization?.deserialize<T>(json, type) ?: error("Not a deserialization context")
}
