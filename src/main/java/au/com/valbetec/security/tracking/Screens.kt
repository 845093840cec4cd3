/*
 * Lists tracking screen names; UseBiometricsFragment reports ONBOARDING_BIOMETRICS, whose type
 * stays null.
 */
package au.com.valbetec.security.tracking

import app.bank.linking.TypedIdentifiable

enum class Screens(
    override val identifier: String,
    override val type: String? = null
) : TypedIdentifiable {
    ONBOARDING_BIOMETRICS("onboarding_biometrics"),
}
