/*
 * Builds the move from the reset-password screen to the password result screen, carrying a
 * PasswordResultFragment.State under the "state" key. The action class is private, so callers
 * reach it only through the companion factory, which returns it as NavDirections.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import java.io.Serializable

internal class FormResetPasswordDirections private constructor() {
	private data class FragmentResetPasswordToFragmentPasswordResult(
		val state: PasswordResultFragment.State
	) : NavDirections {
		override val actionId: Int =
				R.id.fragment_reset_password_to_fragment_password_result

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The Bundle is built on each read. A State that is neither Parcelable nor
				// Serializable throws UnsupportedOperationException here, not when the directions
				// are created.
				if (Parcelable::class.java.isAssignableFrom(PasswordResultFragment.State::class.java)) {
					result.putParcelable("state", this.state as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PasswordResultFragment.State::class.java)) {
					result.putSerializable("state", this.state as Serializable)
				} else {
					throw UnsupportedOperationException(PasswordResultFragment.State::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	companion object {
		fun fragmentResetPasswordToFragmentPasswordResult(state: PasswordResultFragment.State): NavDirections =
				FragmentResetPasswordToFragmentPasswordResult(state)
	}
}
