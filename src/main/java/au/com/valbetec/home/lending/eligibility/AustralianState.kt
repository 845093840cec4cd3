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
    NSW(R.string.state_nsw),
    VIC(R.string.state_vic),
    QLD(R.string.state_qld),
    TAS(R.string.state_tas),
    SA(R.string.state_sa),
    WA(R.string.state_wa),
    NT(R.string.state_nt),
    ACT(R.string.state_act);

    override val identifier: String get() = name
    override val label: CharSequence get() = StringResources.getString(nameResId)
    override val description: CharSequence? get() = null
    override val iconResId: Int? get() = null

    companion object {
        /** The state of [identifier]; NSW when there is none such. */
        fun findElement(identifier: String): AustralianState = AustralianStateResolver().findElement(identifier)
    }
}
