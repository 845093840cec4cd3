/*
 * Navigation directions to the global bank MFA token action, carrying an expiry in milliseconds
 * and a response string packed into a Bundle.
 */
package au.com.valbetec

import android.os.Bundle
import androidx.navigation.NavDirections

data class IxlaRexTokenArgs(
    val expiryMs: Long,
    val response: String
) : NavDirections {
    override val actionId: Int = R.id.action_global_fragment_bank_mfa_token

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("expiryMs", this.expiryMs)
        result.putString("response", this.response)
        return result
    }

    override fun toString(): String =
        "ActionGlobalFragmentIxlaRexToken(expiryMs=$expiryMs, response=$response)"
}
