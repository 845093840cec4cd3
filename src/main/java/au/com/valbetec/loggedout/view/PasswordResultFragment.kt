/*
 * Shows the outcome of a password reset, either success or expired, chosen by the state navigation
 * argument. Each part of the screen (button text and target, icon, title, description and
 * footnote) switches on that one state, so a new State value needs a branch in every switch. The
 * footnote holds a link whose taps are collected during the view lifecycle and open the terms
 * screen for the current state.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import au.com.valbetec.loggedout.view.EmptyViewModel
import text.linkClicks

class PasswordResultFragment : Fragment(R.layout.fragment_reset_result) {

    val viewModel: EmptyViewModel by inject()
    val sharedViewModel: EmptyViewModel by inject()
    /**
     * Parsed from the fragment's arguments on first use; a missing or null state throws at that
     * point, as fromBundle shows.
     */
    private val args by navArgs<PasswordResultFragmentArgs>()

    private fun getState() = args.state

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.requireViewById<MaterialButton>(R.id.success_button).also {
            val state = getState()
            it.setText(
                when (state) {
                    PasswordResultFragment.State.Success -> R.string.pwd_result_success_cta
                    PasswordResultFragment.State.Expired -> R.string.pwd_result_expired_cta
                }
            )
            // Success goes to the success action, and any other state, which here can only be
            // Expired, goes to the expired action.
            it.setOnClickListener { findNavController().navigate(if (state == PasswordResultFragment.State.Success) R.id.action_reset_password_success else R.id.action_reset_password_expired) }
        }

        view.requireViewById<ImageView>(R.id.result_icon).also {
            it.setImageResource(
                when (getState()) {
                    PasswordResultFragment.State.Success -> R.drawable.image_hat
                    PasswordResultFragment.State.Expired -> R.drawable.image_expired
                }
            )
        }

        view.requireViewById<MaterialTextView>(R.id.result_title).also {
            it.setText(
                when (getState()) {
                    PasswordResultFragment.State.Success -> R.string.pwd_result_success_title
                    PasswordResultFragment.State.Expired -> R.string.pwd_result_expired_title
                }
            )
        }

        view.requireViewById<MaterialTextView>(R.id.result_description).also {
            it.setText(
                when (getState()) {
                    PasswordResultFragment.State.Success -> R.string.pwd_result_success_description
                    PasswordResultFragment.State.Expired -> R.string.pwd_result_expired_description
                }
            )
        }

        view.requireViewById<MaterialTextView>(R.id.success_footnote).also {
            // The same extra text is both inserted into the footnote format and passed below as
            // the link text.
            val footnoteString = it.context.getString(R.string.pwd_result_footnote_extra)
            it.text = it.context.getString(
                when (getState()) {
                    PasswordResultFragment.State.Success -> R.string.pwd_success_footnote
                    PasswordResultFragment.State.Expired -> R.string.pwd_expired_footnote
                },
                footnoteString
            )
            // Only one link text is passed, so first takes the click stream for that link.
            val footnoteClicks = it.linkClicks(arrayOf<CharSequence>(footnoteString), false).first()
            // Runs in the view lifecycle's scope, so collection ends when the fragment's view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                footnoteClicks.collect {
                    // The state is read again on every tap to pick the terms action that matches
                    // the shown result.
                    val action =
                        when (getState()) {
                            PasswordResultFragment.State.Success ->
                                PasswordResultFragmentDirections.actionResetPasswordSuccessToResetPasswordTerms()
                            PasswordResultFragment.State.Expired ->
                                PasswordResultFragmentDirections.actionResetPasswordExpiredToResetPasswordTerms()
                        }
                    findNavController().navigate(action)
                }
            }
        }

    }

    /**
     * These are the two results this screen can show, and each when above covers both of them.
     */
    enum class State { Success, Expired }
}
