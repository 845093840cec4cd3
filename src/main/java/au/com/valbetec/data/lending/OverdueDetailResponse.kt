/*
 * Models an overdue-loan detail reply made of PayID fields, an optional overdue amount and an
 * overdue status. Gson reads and writes the status enum through the @JsonAdapter hook. Its
 * Serializer passes each value to a string-based serializer built on the enum's companion, so the
 * JSON holds the identifier string rather than the constant name.
 */
package au.com.valbetec.data.lending

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import app.bank.linking.AnyIdentifiable
import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * OverdueDetailResponse model
 *
 * @property payId
 * @property payIdReference
 * @property overdueStatus
 * @property overdueAmount
 * @property payIdDueDate
 */
data class OverdueDetailResponse(
    @SerializedName("payId") val payId: String?,
    @SerializedName("payIdReference") val payIdReference: String?,
    @SerializedName("overdueStatus") val overdueStatus: OverdueStatus,
    @SerializedName("overdueAmount") val overdueAmount: Double?,
    @SerializedName("payIdDueDate") val payIdDueDate: String?
) {

    /**
     * Overdue status, serialized by its [identifier].
     *
     * @property identifier
     */
    @JsonAdapter(OverdueStatus.Serializer::class)
    enum class OverdueStatus(override val identifier: String) : AnyIdentifiable {
        UNKNOWN("_unknown"),
        OVERDUE("Overdue"),
        LONG_OVERDUE("LongOverdue"),
        NEAR_WRITE_OFF("NearWriteOff"),
        HARDSHIP("Hardship"),
        WRITE_OFF("WriteOff"),
        INDEBTED("Indebted");

        /**
         * True for OVERDUE, LONG_OVERDUE, NEAR_WRITE_OFF, WRITE_OFF and INDEBTED, and false only
         * for UNKNOWN and HARDSHIP; a new set is built on every call.
         */
        fun showsOverdueCard() = this !in setOf(UNKNOWN, HARDSHIP)

        /**
         * The companion is the lookup handed to the string serializer below, and its lookup
         * behaviour comes from OverdueStatusLookup.
         */
        companion object : app.bank.linking.ElementFinder by OverdueStatusLookup()

        /**
         * Serializes an [OverdueStatus] as its identifier string.
         */
        class Serializer : JsonSerializerDeserializer<OverdueStatus> {

            private val stringSerializer = StringJsonSerializerDeserializer<OverdueStatus>(OverdueStatus)

            // Each argument is forced non-null with !!, so a null status, type or context throws
            // NullPointerException before delegation.
            override fun serialize(status: OverdueStatus?, type: Type?, context: MultiRoleAdapter?): JsonElement =
                stringSerializer.serialize(status!!, type!!, context!!)

            override fun deserialize(
                json: JsonElement,
                type: Type,
                context: MultiRoleAdapter
            ): OverdueStatus? =
                stringSerializer.deserialize(json, type, context)
        }
    }
}
