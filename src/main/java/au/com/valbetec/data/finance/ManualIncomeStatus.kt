/*
 * Enumerates manual income statuses, each tied to its identifier string. The JsonAdapter
 * annotation sends every Gson read and write of this type through Serializer, which delegates to a
 * StringJsonSerializerDeserializer built on the companion's shared lookup.
 */
package au.com.valbetec.data.finance

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import income.IncomeStatusLookup
import app.bank.linking.AnyIdentifiable
import java.lang.reflect.Type
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ManualIncomeStatus.Serializer::class)
enum class ManualIncomeStatus(override val identifier: String) : AnyIdentifiable {
    /**
     * Unlike the other three, this identifier is lowercase and starts with an underscore.
     */
    UNKNOWN("_unknown"),
    PENDING("Pending"),
    SUCCESSFUL("Successful"),
    REJECTED("Rejected");

    // Reads and writes the status as its identifier string.
    class Serializer : JsonSerializerDeserializer<ManualIncomeStatus> {

        /**
         * Created per Serializer instance, but all share the one IncomeStatusLookup held by the
         * companion.
         */
        private val stringSerializer = StringJsonSerializerDeserializer<ManualIncomeStatus>(lookup)

        override fun serialize(from: ManualIncomeStatus, fromType: Type, serializer: MultiRoleAdapter) = stringSerializer.serializeIdentifier(
            from,
            fromType,
            serializer
        )

        override fun deserialize(json: JsonElement, toType: Type, serializer: MultiRoleAdapter) =
            stringSerializer.deserialize(json, toType, serializer)
    }

    companion object {
        private val lookup = IncomeStatusLookup()
    }
}
