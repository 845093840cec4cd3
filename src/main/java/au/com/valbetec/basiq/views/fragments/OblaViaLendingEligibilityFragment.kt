/*
 * Sets up the lending eligibility screen each time its binding is created. It rewrites the terms
 * text with emphasised phrases, attaches a layout-change listener to the root view, and routes
 * submit clicks to TermsConfirmTapped through onEachStream.
 */
package au.com.valbetec.basiq.views.fragments

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import resources.StringResources
import app.databinding2.ConsentBaseBinding
import viewevents.clicks
import app.ui.screen.ToolbarScreen
import app.oblavia.OblaViaBaseFragment
import app.oblavia.LendingEligibilityChecks
import app.oblavia.TermsConfirmTapped
import uv.d_2

/**
 * Shows the lending eligibility message and lets the user continue.
 */
@d_2
class OblaViaLendingEligibilityFragment : OblaViaBaseFragment<ConsentBaseBinding>() {

    override val components = listOf(ToolbarScreen(null))

    override fun onBindingCreated(binding: ConsentBaseBinding) {
        // The text is read back from the inflated view, so the emphasis is applied to whatever the
        // layout holds, using the phrases from the label_employed_message_emphasis array.
        val text = binding.termsText.text
        // Emphasises the configured phrases inside the message
        binding.termsText.setText(
            StringResources.emphasize(
                text,
                *requireContext().resources.getStringArray(R.array.label_employed_message_emphasis)
            )
        )

        // LayoutChangeAction's branch for this screen (index 0).
        binding.root.addOnLayoutChangeListener(LendingEligibilityChecks(this, binding))

        // Each click from submitButton.clicks() goes to TermsConfirmTapped, which is given this
        // fragment.
        onEachStream(TermsConfirmTapped(this, null), binding.submitButton.clicks())
    }

    override val currentScreen = Screens.LENDING_ELIGIBILITY

    override val layoutId = R.layout.fragment_lending_eligibility

    companion object {
        const val defaultIndex = 0
    }
}
