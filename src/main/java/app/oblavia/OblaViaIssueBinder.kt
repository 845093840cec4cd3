/*
 * Fills a title-and-message dialog binding from a job issue: title and description go into the two
 * text views, and the container view is hidden.
 */
package app.oblavia

import android.view.View
import au.com.valbetec.basiq.OblaViaException
import app.databinding2.AbstractTitleMessageBinding

class OblaViaIssueBinder(val issue: OblaViaException.OblaViaJobIssue) : Function1<AbstractTitleMessageBinding, Unit> {
    override fun invoke(binding: AbstractTitleMessageBinding) {
        binding.titleText.setText(issue.getTitle())
        binding.messageText.setText(issue.getDescription())
        binding.container.setVisibility(View.GONE)
    }
}
