package au.com.valbetec.data.serializer

import app.bridge.MultiRoleAdapter
import com.google.gson.JsonElement
import com.google.gson.n_2
import java.lang.reflect.Type

interface JsonSerializerDeserializer<T : Any?> : n_2 {
    /**
     * Takes an untyped value, so implementers cast it to their own type.
     */
    fun serialize2(value: Any?, type: Type?, jsonSerializationContext: MultiRoleAdapter?): JsonElement?
}
