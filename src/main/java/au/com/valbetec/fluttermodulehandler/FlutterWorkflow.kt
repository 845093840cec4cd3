/*
 * Describes a workflow as an enum value paired with an optional institution id, and is Parcelable
 * so it can travel in Android bundles. The enum's JSON conversion goes through Serializer, which
 * is built on the companion object. The companion's findElement maps an identifier string back to
 * a constant through an EnumResolver over all values.
 */
package au.com.valbetec.fluttermodulehandler

import android.os.Parcelable
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.JsonAdapter

@Parcelize
data class FlutterWorkflow(
    val workflow: FlutterWorkflowEnum,
    val institutionId: String?
) : Parcelable {
    /**
     * Gson hands this enum's JSON conversion to Serializer wherever the enum appears, rather than
     * using its default enum-name handling.
     */
    @JsonAdapter(FlutterWorkflowEnum.Serializer::class)
    enum class FlutterWorkflowEnum(override val identifier: String) : AnyIdentifiable {
        UNKNOWN("_unknown"),
        MBS("mbs"),
        PRIMARYBANKRECONNECT("primaryBankReconnect"),
        BANKRECONNECT("bankReconnect");

        companion object : ElementFinder {
            // Unmatched identifiers resolve to UNKNOWN.
            private val enumResolver = EnumResolver(
                values(),
                UNKNOWN
            )

            override fun findElement(identifier: String): FlutterWorkflowEnum {
                return enumResolver.findByIdentifier(identifier)
            }
        }

        class Serializer : StringJsonSerializerDeserializer<FlutterWorkflowEnum>(FlutterWorkflowEnum.Companion)
    }
}
