package au.com.valbetec.loggedout.view

import app.screencontrol.AbstractSignUpBinding
import scopes.scopeOf

internal fun FormNameInput.setupNameInput(binding: AbstractSignUpBinding) {
    val state = viewModel.state
    // Both name inputs are attached in this form's scope.
    binding.textInput.apply { state.inputFirstName.attach(this, scopeOf(this@setupNameInput)) }
    binding.textInput2.apply { state.inputLastName.attach(this, scopeOf(this@setupNameInput)) }
}
