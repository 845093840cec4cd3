/*
 * Builds the self-navigation action used by the forgot-passcode button. Its arguments bundle
 * stores identifier under the same key that PinLockFragmentArgs.fromBundle reads.
 */
package au.com.valbetec.security.view

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valbetec.R

object PinLockFragmentDirections {
    data class ActionFragmentPinLockSelf(
        val identifier: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_pin_lock_self

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("identifier", this.identifier)
                return result
            }
    }

    fun actionFragmentPinLockSelf(identifier: String): NavDirections =
            ActionFragmentPinLockSelf(identifier)
}
