/*
 * The form where a user who lost their phone enters their previous number and their email. Both
 * fields are bound to the SignupViewModel state, and the button or the second field's keyboard
 * action runs FormLostMobileInputSubmit. When the navigation arguments flag an expired link,
 * onCreate shows a failure alert on the child fragment manager.
 */
package au.com.valbetec.loggedout.view

import app.profile.delete.ViewStateReducer
import app.dialog2.showAlert
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.SignupViewModel
import base.FormContentFragment
import app.screencontrol.AbstractSignUpBinding
import app.flow3.DeferredBinder
import kotlinx.coroutines.flow.merge
import app.profile.ScreenFlagButton
import strings.textOf
import viewevents.clicks
import viewevents.editorActions

class FormLostMobileInput :
    FormContentFragment<AbstractSignUpBinding, SignupViewModel, LoggedOutViewModel.State>() {
    override val decorators: List<DeferredBinder> =
        listOf(
            ResponseAlertDialog(),
            ScreenFlagButton(1),
        )

    override val layoutId: Int
        get() = R.layout.form_content_fragment

    /**
     * Read lazily from the fragment's arguments, so it can be used in onCreate before any view
     * exists.
     */
    private val navArgs by navArgs<FormLostMobileInputArgs>()

    override val viewModel: SignupViewModel by assistedViewModel()
    override val currentScreen: Screens = Screens.LOST_NUMBER

    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        binding.title.setText(textOf(R.string.forget_mobile_title))
        binding.subtitle.setText(textOf(R.string.forget_mobile_subtitle))

        binding.primaryButton.setText(textOf(R.string.forget_mobile_cta))
        // This form has a single action, so the secondary button is hidden.
        binding.secondaryButton.isVisible = false

        // Bound in the view lifecycle's scope, so each binding stops when the view is destroyed
        // and is made again for a new view.
        viewModel.state.inputPreviousPhoneNumber.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
        viewModel.state.inputEmail.bindTo(binding.textInput2, viewLifecycleOwner.lifecycleScope)

        // Submits on a button click or on the keyboard action of the second field
        collectEvents(
            { FormLostMobileInputSubmit(this).submit() },
            merge(binding.primaryButton.clicks(), binding.textInput2.editorActions()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The alert is built from ViewStateReducer.forgetMobileFailDialog and shown through
        // collectFlow.
        if (navArgs.showExpiredLinkError) {
            val alert = Dialog.Alert.buildAlert(ViewStateReducer.forgetMobileFailDialog).build()
            collectFlow(showAlert(alert, childFragmentManager))
        }
    }
}
