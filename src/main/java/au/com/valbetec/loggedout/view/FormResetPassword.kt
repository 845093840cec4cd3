/*
 * Runs the reset-password screen. It sets up the toolbar and menu, wires the two password fields
 * to validation and submission, and re-renders through ResetPasswordStateHandler for each state
 * the view model emits. A submit, from the primary button or the Done key on the confirm field,
 * first validates the first password to update the requirements view. It then asks the view model
 * to reset the password with the code taken from the navigation args.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.view.emailregistration.PasswordValidator
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationViewUtils.bindPasswordValidation
import app.loggedout.ResetPasswordScreenViewModel
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.launch
import au.com.valbetec.view.custom.B4PTextInputLayout
import com.airbnb.mvrx.MavericksView
import app.flow2.fragmentViewModel
import app.screencontrol.AbstractPasswordFormBinding
import org.koin.android.ext.android.inject

class FormResetPassword : Fragment(R.layout.form_reset_password), MavericksView {

	val viewModel: ResetPasswordScreenViewModel by fragmentViewModel()
	private val argsProvider: FormResetPasswordArgs by navArgs()
	private val passwordValidator = PasswordValidator()
	/**
	 * This is assigned in onViewCreated; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: AbstractPasswordFormBinding

	private val deferredInit: Any by inject()

	private val menuProvider = FormResetPasswordMenuProvider(this)

	override fun invalidate() {
		// Each call builds a new ResetPasswordStateHandler and passes it the current state
		// snapshot.
		ResetPasswordStateHandler(this)(viewModel.currentState)
	}

	fun stringFor(binding: AbstractPasswordFormBinding, resId: Int): String =
		binding.root.context.getString(resId)

	fun showPasswordError(layout: B4PTextInputLayout, errorRes: Int?) {
		// A null errorRes disables the error slot and clears its text; otherwise the resource's
		// text is shown.
		layout.isErrorEnabled = errorRes != null
		layout.error = errorRes?.let { layout.context.getString(it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The Up arrow is shown only when another entry sits below this one on the back stack.
		val canNavigateUp = findNavController().previousBackStackEntry != null
		(activity as? AppCompatActivity)?.let {
			it.setSupportActionBar(it.findViewById<Toolbar>(R.id.toolbar))
			it.supportActionBar?.setDisplayHomeAsUpEnabled(canNavigateUp)
			it.supportActionBar?.show()
			// Binding the menu provider to viewLifecycleOwner at STARTED removes the menu when the
			// view drops below STARTED and again when it is destroyed.
			it.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.STARTED)
		}

		binding = AbstractPasswordFormBinding.bind(view).apply {
			textInput.bindPasswordValidation(passwordValidator, passwordRequirements)

			primaryButton.setOnClickListener { submitPassword(binding) }

			// Only IME_ACTION_DONE submits and consumes the event; any other action returns false
			// so the default handling still runs.
			textInput2.setOnEditorActionListener { _, actionId, _ ->
				when (actionId) {
					EditorInfo.IME_ACTION_DONE -> {
						submitPassword(binding)
						true
					}

					else -> false
				}
			}

			textInput.addTextChangedListener(ResetPasswordTextWatcher(this@FormResetPassword, 0))
			textInput2.addTextChangedListener(ResetPasswordTextWatcher(this@FormResetPassword, 1))
		}
		// The collection is tied to the view's lifecycle scope, so it stops when the view is
		// destroyed.
		viewLifecycleOwner.lifecycleScope.launch { viewModel.stateFlow().collect { invalidate() } }
	}

	/** The answered alert's result is used up (ResetPasswordInputLambda's response). */
	fun handleAlertResponse(response: Dialog.Alert.InputType) = viewModel.setState { copy(result = null) }

	private fun submitPassword(binding: AbstractPasswordFormBinding) {
		val passwordText = binding.textInput.text?.toString().orEmpty()
		val confirmedPasswordText = binding.textInput2.text?.toString().orEmpty()

		// The reset request below is sent whatever this validation returns; the result only
		// updates the requirements view.
		passwordValidator.run {
			validate(passwordText).also {
				showErrors = true
				binding.passwordRequirements.setRequirements(it)
			}
		}

		viewModel.resetPassword(argsProvider.resetPasswordCode, passwordText, confirmedPasswordText)
	}
}
