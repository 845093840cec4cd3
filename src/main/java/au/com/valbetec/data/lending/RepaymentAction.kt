package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * What the user may do about the repayments owed: whether repaying is disabled, and whether
 * repaying early or moving a repayment is open, with the text to show.
 */
data class RepaymentAction(
    @SerializedName("isDisabled")
    val isDisabled: Boolean = false,
    @SerializedName("status")
    val status: RepayEarlyStatus = RepayEarlyStatus.UNKNOWN,
    @SerializedName("deferStatus")
    val deferStatus: DeferStatus = DeferStatus.UNKNOWN,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    /** Why a repayment may not be delayed (read when `deferStatus` is not OK). */
    @SerializedName("deferMessage")
    val deferMessage: String? = null
) {
    @JsonAdapter(RepayEarlyStatus.Serializer::class)
    enum class RepayEarlyStatus(override val identifier: String) : AnyIdentifiable {
        UNKNOWN("_unknown"),
        OK("Ok");

        class Serializer : StringJsonSerializerDeserializer<RepayEarlyStatus>(RepayEarlyStatusLookup())
    }

    @JsonAdapter(DeferStatus.Serializer::class)
    enum class DeferStatus(override val identifier: String) : AnyIdentifiable {
        UNKNOWN("_unknown"),
        OK("Ok");

        class Serializer : StringJsonSerializerDeserializer<DeferStatus>(DeferStatusLookup())
    }
}
