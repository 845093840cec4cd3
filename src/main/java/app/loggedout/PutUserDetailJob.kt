/*
 * Sends the first name, last name and phone number held in the view model's state to
 * loginService.putUserDetail and returns that call's result.
 */
package app.loggedout

import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest

class PutUserDetailJob(
    private val loggedOutVmClass: SignupViewModel,

) {
    suspend fun run(): Any? {

        val loginService = loggedOutVmClass.loginService
        val viewState = loggedOutVmClass.state

        return loginService.putUserDetail(
            BuPutUserDetailRequest(
                firstName = viewState.inputFirstName.value,
                lastName = viewState.inputLastName.value,
                mobileNumber = PhoneNumber(viewState.inputPhoneNumber.value).let {
                    // The number goes in local form, while SignupSubmitJob stores the
                    // international form.
                    it.localNumber
                })
        )
    }
}
