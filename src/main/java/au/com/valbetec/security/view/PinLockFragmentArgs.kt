/*
 * Carries the single required identifier argument into PinLockFragment. It reads and writes that
 * argument under the "identifier" bundle key, which PinLockFragmentDirections also uses.
 */
package au.com.valbetec.security.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinLockFragmentArgs(
    val identifier: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("identifier", this.identifier)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinLockFragmentArgs {
            bundle.setClassLoader(PinLockFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null are both rejected with
            // IllegalArgumentException, so every instance built here has a non-null identifier.
            val __identifier : String?
            if (bundle.containsKey("identifier")) {
                __identifier = bundle.getString("identifier")
                if (__identifier == null) {
                    throw IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"identifier\" is missing and does not have an android:defaultValue")
            }
            return PinLockFragmentArgs(__identifier)
        }
    }
}
