/*
 * Shows the legal-name step of a sign-up form. It fills the title, subtitle and primary button
 * from string resources, hides the secondary button, prepares the name fields and moves focus to
 * the first field. Each primary-button click and each editor action from the second field starts a
 * new FormNameInputSubmit for this fragment, because both event flows are merged into one
 * collection.
 */
package au.com.valbetec.loggedout.view

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.loggedout.SignupViewModel
import base.FormContentFragment
import app.screencontrol.AbstractSignUpBinding
import viewevents.editorActions
import kotlinx.coroutines.flow.merge
import app.bank.linking.TypedIdentifiable
import strings.textOf
import viewevents.clicks

class FormNameInput : FormContentFragment<AbstractSignUpBinding, SignupViewModel, LoggedOutViewModel.State>() {

	override val layoutId: Int = R.layout.form_content_fragment

	override val viewModel: SignupViewModel by assistedViewModel()

	override val decorators: List<DeferredBinder> = emptyList()

	override val currentScreen: TypedIdentifiable = Screens.ONBOARDING_LEGAL_NAME

	/**
	 * The args are read from the navigation arguments through FormNameInputArgs.fromBundle, so
	 * flowType becomes FlowType.REGISTRATION when the key is absent.
	 */
	internal val argsProvider = navArgs<FormNameInputArgs>()

	override fun onBindingCreated(binding: AbstractSignUpBinding) {
		binding.title.text = textOf(R.string.registration_name_title)
		binding.subtitle.text = textOf(R.string.registration_name_subtitle)

		val cta = textOf(R.string.registration_name_cta)

		binding.primaryButton.text = cta
		binding.secondaryButton.isVisible = false

		setupNameInput(binding)

		// The focus request runs inside launchInScope, not straight away during binding.
		launchInScope {
			binding.textInput.requestFocus()
		}

		// Submit on either the button tap or the keyboard action of the second field
		launchCollect(
			{ FormNameInputSubmit(this@FormNameInput).submit() },
			merge(binding.primaryButton.clicks(), binding.textInput2.editorActions())
		)
	}
}
