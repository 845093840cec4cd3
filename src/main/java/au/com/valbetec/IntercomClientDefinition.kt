/*
 * Supplies the Intercom SDK's shared client through a two-argument function that ignores both its
 * arguments.
 */
package au.com.valbetec

import io.intercom.android.sdk.Intercom
import parameters.ParametersHolder
import scopes.Scope

object IntercomClientDefinition : Function2<Scope, ParametersHolder, Intercom> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Intercom {
        return Intercom.client()
    }
}
