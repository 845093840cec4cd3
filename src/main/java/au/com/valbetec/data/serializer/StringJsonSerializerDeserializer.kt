package au.com.valbetec.data.serializer

import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.TreeTypeAdapter
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import java.lang.reflect.Type

/**
 * Implements [JsonSerializerDeserializer] for Gson,
 * enabling serialization and deserialization of custom objects that implement [AnyIdentifiable].
 *
 * This class allows JSON fields to be treated as strings by converting objects
 * to their identifier properties and resolving those identifiers back into objects.
 *
 * @param T The type of [AnyIdentifiable] object being handled.
 * @property resolver The [ElementFinder] used to resolve string identifiers back to objects.
 */
open class StringJsonSerializerDeserializer<T : AnyIdentifiable>(val resolver: ElementFinder) :
    JsonSerializerDeserializer<T> {

    /**
     * Deserializes a JSON element into an object using the provided [resolver].
     *
     * @param json The [JsonElement] containing the identifier string.
     * @param typeOfT The target [Type] (not used).
     * @param context The [MultiRoleAdapter] used for deserialization (not used).
     * @return An instance of [T] found via the identifier.
     */
    override fun b(json: JsonElement, typeOfT: Type, context: MultiRoleAdapter): T {
        // Gson's asString throws for a JSON object, so the field must hold the identifier as a
        // primitive.
        val jsonString: String = json.asString
        // T is erased, so this cast is not checked at runtime. Whatever the finder returns,
        // including a fallback such as an UNKNOWN entry, reaches the caller unchanged.
        return resolver.findElement(jsonString) as T
    }

    /**
     * Serializes a custom object [src] into a simple JSON primitive using its [AnyIdentifiable.identifier].
     *
     * @param src The [AnyIdentifiable] object to serialize.
     * @param typeOfSrc The [Type] of the source object.
     * @param context The [MultiRoleAdapter] used for serialization.
     * @return A [JsonElement] representing the identifier, or [JsonNull.INSTANCE] if null.
     */
    override fun serialize2(src: Any?, typeOfSrc: Type?, context: MultiRoleAdapter?): JsonElement? {
        // The logic lives in the companion so it can be called without an instance.
        return serializeIdentifier(src as AnyIdentifiable, typeOfSrc as Type, context as MultiRoleAdapter)

    }

    /** The companion's serializeIdentifier, for callers holding an instance. */
    fun serializeIdentifier(src: AnyIdentifiable, typeOfSrc: Type, context: MultiRoleAdapter): JsonElement =
        Companion.serializeIdentifier(src, typeOfSrc, context)

    companion object {
        /**
         * Serializes any [AnyIdentifiable] object [src] to its JSON primitive representation.
         *
         * @param src The object to serialize.
         * @param typeOfSrc The type of the source.
         * @param context The context whose adapter's Gson instance serializes the identifier.
         * @return JsonElement containing the identifier, or [JsonNull.INSTANCE] if there is none.
         */
        fun serializeIdentifier(
            src: AnyIdentifiable,
            typeOfSrc: Type,
            context: MultiRoleAdapter
        ): JsonElement {
            // The identifier is written through the calling Gson, so that Gson's settings
            // apply. For example, NORMAL becomes the
            // primitive "Normal". A null identifier yields JsonNull rather than dropping the
            // value.
            return src.identifier?.let {
                context.serialize(it)
            } ?: JsonNull.INSTANCE


        }
    }

}
