/*
 * Reads the required resetPasswordCode string from a Bundle for FormResetPassword. A missing key
 * or a null value throws IllegalArgumentException, so the code is never null.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class FormResetPasswordArgs(val resetPasswordCode: String) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): FormResetPasswordArgs {
			bundle.classLoader = FormResetPasswordArgs::class.java.classLoader
			val __resetPasswordCode : String?
			if (bundle.containsKey("resetPasswordCode")) {
				// getString returns null both for a stored null and for a non-String value under
				// the key, and both cases reach the null check.
				__resetPasswordCode = bundle.getString("resetPasswordCode")
				if (__resetPasswordCode == null) {
					throw IllegalArgumentException("Argument \"resetPasswordCode\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"resetPasswordCode\" is missing and does not have an android:defaultValue")
			}
			return FormResetPasswordArgs(__resetPasswordCode)
		}
	}
}
