/*
 * Converts the token screen's navigation arguments, an expiry in milliseconds and a response
 * string, to and from a Bundle under the keys expiryMs and response; fromBundle reverses toBundle
 * and throws IllegalArgumentException when either key is missing.
 */
package app.oblavia

import android.os.Bundle
import androidx.navigation.NavArgs

data class IxlaRexTokenFragmentArgs(
    val expiryMs: Long,
    val response: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("expiryMs", expiryMs)
        putString("response", response)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxlaRexTokenFragmentArgs {
            bundle.classLoader = IxlaRexTokenFragmentArgs::class.java.classLoader
            val expiryMs: Long
            // getLong yields 0 for an absent key, so without this check a missing expiry would
            // pass as zero.
            if (bundle.containsKey("expiryMs")) {
                expiryMs = bundle.getLong("expiryMs")
            } else {
                throw IllegalArgumentException("Required argument \"expiryMs\" is missing and does not have an android:defaultValue")
            }
            val response: String?
            if (bundle.containsKey("response")) {
                response = bundle.getString("response")
                // A present but null response is rejected too.
                if (response == null) {
                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            }
            return IxlaRexTokenFragmentArgs(
                expiryMs,
                response
            )
        }
    }
}
