package au.com.valbetec.home.lending.eligibility

import app.bank.linking.AnyIdentifiable
import app.flow2.ActionItem
import app.lending2.AustralianStateResolver
import au.com.valbetec.R
import kotlinx.parcelize.Parcelize
import resources.StringResources

/**
 * The states and territories an address or a licence is in (written from its callers): the code
 * is the identifier, the name the label the pickers show.
 */
@Parcelize
enum class AustralianState(private val nameResId: Int) : ActionItem, AnyIdentifiable {
    NSW(R.string.new_south_wales_state),
    VIC(R.string.victoria_state),
    QLD(R.string.queensland_state),
    TAS(R.string.tasmania_state),
    SA(R.string.south_australia_state),
    WA(R.string.western_australia_state),
    NT(R.string.northern_territory_state),
    ACT(R.string.australian_capital_territory_state);

    override val identifier: String get() = name
    override val label: CharSequence get() = StringResources.getString(nameResId)
    override val description: CharSequence? get() = null
    override val iconResId: Int? get() = null

    companion object {
        /** The state of [identifier]; NSW when there is none such. */
        fun findElement(identifier: String): AustralianState = AustralianStateResolver().findElement(identifier)
    }
}
