package au.com.valbetec.loggedout.view

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import com.airbnb.mvrx.existingViewModel
import app.screencontrol.AbstractSignUpBinding
import inputs.editorActions
import kotlinx.coroutines.flow.merge
import app.bank.linking.TypedIdentifiable
import text.textResource
import views.clicks

class FormNameInput : BaseScreenFragment<AbstractSignUpBinding, LoggedOutViewModel, LoggedOutViewModel.State>() {

	override val layoutId: Int = R.layout.form_content_fragment

	/**
	 * existingViewModel shares the LoggedOutViewModel already held by the activity instead of
	 * creating one for this screen.
	 */
	private val viewModel: LoggedOutViewModel by existingViewModel()
	override val viewModel2: LoggedOutViewModel
		get() = viewModel

	override val items = listOf(EmptyMarkerItem())

	override val currentScreen: TypedIdentifiable = Screens.ONBOARDING_LEGAL_NAME

	private val argsProvider: FormNameInputArgs by navArgs()

	override fun onBindingCreated(binding: AbstractSignUpBinding) {
		binding.title.text = textResource(R.string.registration_name_title)
		binding.subtitle.text = textResource(R.string.registration_name_subtitle)

		val cta = textResource(R.string.registration_name_cta)

		binding.primaryButton.text = cta
		// This screen offers only the primary action, so the second button is hidden.
		binding.secondaryButton.isVisible = false

		// Focus goes to the first field so typing can start right away.
		launchInScope {
			binding.textInput.requestFocus()
		}

		// Submit on either the button tap or the keyboard action of the second field
		launchCollect(
			{ viewModel.submitName() },
			merge(binding.primaryButton.clicks(), binding.textInput2.editorActions())
		)
	}
}
