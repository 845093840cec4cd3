/*
 * Collects the list's first flow and opens the terms of use on each emission.
 */
package au.com.valbetec.loggedout.view.emailregistration

import kotlinx.coroutines.flow.Flow

public suspend fun List<Flow<Unit>>.firstItemCoroutine(form: EmailRegistrationFormEmail) {
    this[0].collect { form.registerEmailCoroutine() }
}
