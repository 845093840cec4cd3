/*
 * Lists tracking action names, each exposing its string through Identifiable's identifier.
 */
package au.com.valbetec.security.tracking

import app.bank.linking.Identifiable

enum class ActionNames(override val identifier: String) : Identifiable {
    USE_BIOMETRICS("use_biometrics")
}
