/*
 * Actions exposed by the string identifier each carries for Identifiable.
 */
package au.com.valbetec.view.utils

import app.bank.linking.Identifiable

enum class ActionNames(override val identifier: String) : Identifiable {
    WESTERN_UNION_REFERRAL("western_union_referral"),
}
