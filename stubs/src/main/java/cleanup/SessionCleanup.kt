// The Facebook SDK's session cleanup under the name app/auth/SignOutCoroutine uses: hands on to the served
// SDK (facebook-core), which clears its log-in cookies.
package cleanup

import android.content.Context
import com.facebook.internal.Utility

object SessionCleanup {
    @JvmStatic fun clear(context: Context) = Utility.clearFacebookCookies(context)
}
