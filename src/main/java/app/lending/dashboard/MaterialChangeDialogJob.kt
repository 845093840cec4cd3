/*
 * Loads the pending material change policy and, if there is one, shows it in a custom dialog whose
 * link phrases are clickable. The dialog's results go to handleMaterialChangeAccept together with
 * showPolicy, and the screen is tracked as the policy update dialog. With no policy and showPolicy
 * set, it tracks a cash out for the selected product with false instead.
 */
package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.Screens
import app.dialog2.showCustom
import app.databinding2.RecyclerButtonsBinding
import au.com.valbetec.arch.view.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

class MaterialChangeDialogJob(private val fragment: LendingDashboardFragment,
                              private val showPolicy: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Suspends until the load finishes; a null response or null data counts as no policy.
            val policyResponse = viewModel.loadMaterialChange().await()

            val policy = policyResponse?.data

            if (policy != null) {
                val policyUpdateDialog = viewModel.policyUpdateDialog()
                        .apply { cancellable = policy.isDismissible }
                // The policy's texts and its links' spans (kind 28 of the merged DispatchingFunction, held
                // here; its list of key changes waits on the merged ItemListBinder).
                val dialogResults = showCustom(policyUpdateDialog, childFragmentManager) {
                    (it as RecyclerButtonsBinding).apply {
                        text3.text = policy.title; text2.text = policy.subtitle
                        val description = SpannableString(policy.description)
                        policy.links.entries.forEach { link ->
                            val start = policy.description.indexOf(link.key)
                            // Each span covers the first occurrence of its link key in the
                            // description; for example, key Terms found at index 10 spans 10 to
                            // 15.
                            description.setSpan(LinkClickableSpan(link, fragment), start, start + link.key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // Without this movement method the spans would not respond to taps.
                        text1.movementMethod = LinkMovementMethod.getInstance()
                        text1.setText(description, TextView.BufferType.SPANNABLE)
                    }
                }
                collectInView({ action: Dialog.Custom.Action -> handleMaterialChangeAccept(policy, showPolicy, action) }, dialogResults)
                updateScreen(Screens.POLICY_UPDATE_DIALOG)
            } else if (showPolicy) {
                trackCashOut(selectedProduct, false)
            }
        }
    }
}
