/*
 * Holds the three required string arguments of the email verification screen and rebuilds them
 * from a Bundle. fromBundle reads workflowId, componentId and email in that order. It throws
 * IllegalArgumentException on the first one that is absent or null, so no partly filled instance
 * is ever returned.
 */
package au.com.valbetec.home.lending.partnerverification

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailFormEmailVerificationArgs(
  val workflowId: String,
  val componentId: String,
  val email: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailFormEmailVerificationArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(EmailFormEmailVerificationArgs::class.java.classLoader)
      // A key that is absent gives the "missing" error, while a key that is present with a null
      // value gives the null error instead. A bundle holding only workflowId fails at componentId.
      if (!bundle.containsKey("workflowId")) {
        throw IllegalArgumentException("Required argument \"workflowId\" is missing and does not have an android:defaultValue")
      }
      val workflowId = bundle.getString("workflowId")
        ?: throw IllegalArgumentException("Argument \"workflowId\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("componentId")) {
        throw IllegalArgumentException("Required argument \"componentId\" is missing and does not have an android:defaultValue")
      }
      val componentId = bundle.getString("componentId")
        ?: throw IllegalArgumentException("Argument \"componentId\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("email")) {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val email = bundle.getString("email")
        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
      return EmailFormEmailVerificationArgs(
        workflowId,
        componentId,
        email,
      )
    }
  }
}
