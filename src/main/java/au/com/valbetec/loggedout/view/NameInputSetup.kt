/*
 * Binds the state's first- and last-name inputs to the two text fields, scoped to this form.
 */
package au.com.valbetec.loggedout.view

import app.screencontrol.AbstractSignUpBinding

internal fun FormNameInput.setupNameInput(binding: AbstractSignUpBinding) {
    val state = viewModel.state
    binding.textInput.apply { state.inputFirstName.bindTo(this, this@setupNameInput.scope) }
    binding.textInput2.apply { state.inputLastName.bindTo(this, this@setupNameInput.scope) }
}
