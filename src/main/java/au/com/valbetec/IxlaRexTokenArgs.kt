package au.com.valbetec

import android.os.Bundle

data class IxlaRexTokenArgs(
    val expiryMs: Long,
    val response: String
) : r7.g0_2 {
    /**
     * This is a body property, so it is excluded from the data class equals, hashCode and copy.
     */
    private val actionId: Int = R.id.action_global_fragment_bank_mfa_token

    /**
     * The bundle keys are fixed strings; renaming a property does not change them.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putLong("expiryMs", this.expiryMs)
        result.putString("response", this.response)
        return result
    }

    override fun b(): Int = actionId

    override fun toString(): String =
        "ActionGlobalFragmentIxlaRexToken(expiryMs=$expiryMs, response=$response)"
}
