package app.oblavia

import android.view.View
import app.databinding2.ConsentBaseBinding
import app.events.checkedFlow
import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.OblaViaLendingEligibilityFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

/** The lending eligibility screen's three confirmations, bound after the first layout (LayoutChangeAction's kind 0). */
class LendingEligibilityChecks(
    private val fragment: OblaViaLendingEligibilityFragment,
    private val binding: ConsentBaseBinding,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so this setup runs on the first layout only.
        view.removeOnLayoutChangeListener(this)
        bind()
    }

    fun bind() {
        val residentChecked = binding.checkboxThree.checkedFlow(true)
        val idProofChecked = binding.checkboxTwo.checkedFlow(true)
        val employedChecked = binding.checkboxOne.checkedFlow(true)

        // readMore switches to the inverse colour, and continue is enabled (SetButtonEnabledCollector),
        // only while all three boxes are checked.
        @Suppress("UNCHECKED_CAST")
        fragment.launchCollect(
            { it: Boolean -> binding.termsText.setTextColor(binding.root.context.getColor(if (it) R.color.basiqInverse else R.color.basiq)) },
            combine(residentChecked, idProofChecked, employedChecked) { resident, idProof, employed ->
                resident && idProof && employed
            }.onEach(SetButtonEnabledCollector(binding, null) as suspend (Boolean) -> Unit),
        )
    }
}
