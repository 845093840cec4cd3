// The Facebook SDK's log-in preferences under the name app/auth/SignOutCoroutine uses: hands on to the
// served SDK (facebook-login), the file its LoginManager keeps the express log-in flag in.
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

class LoginPreferences private constructor(@JvmField val preferences: SharedPreferences) {
    companion object companion {
        fun getInstance() = LoginPreferences(
            FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE)
        )
    }
}
