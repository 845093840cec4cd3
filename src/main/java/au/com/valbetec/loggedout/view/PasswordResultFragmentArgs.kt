/*
 * Reads the password result screen's state argument from a bundle and rejects a missing key or a
 * null value.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PasswordResultFragmentArgs(public val state: PasswordResultFragment.State) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PasswordResultFragmentArgs {
      // Sets this class's loader on the bundle before reading, so the stored value can be
      // unpacked.
      bundle.setClassLoader(PasswordResultFragmentArgs::class.java.classLoader)
      val state: PasswordResultFragment.State?
      if (bundle.containsKey("state")) {
        // An enum is Serializable, so this check passes and the value is read with a plain cast.
        if (Parcelable::class.java.isAssignableFrom(PasswordResultFragment.State::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordResultFragment.State::class.java)) {
          state = bundle.get("state") as PasswordResultFragment.State?
        } else {
          throw UnsupportedOperationException(PasswordResultFragment.State::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return PasswordResultFragmentArgs(state)
    }
  }
}
