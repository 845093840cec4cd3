package settings

import android.content.Context
import android.content.SharedPreferences
import au.com.valbetec.MyApplication

/**
 * Where the push token is kept (written from its callers): the messaging service stores each new
 * token under [TOKEN_KEY], and the home screen sends the stored one to Intercom.
 */
class PushTokenStore private constructor() {

    fun preferences(): SharedPreferences =
        MyApplication.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    companion object {
        const val TOKEN_KEY = "push_token"
        private const val FILE = "au.com.valbetec.prefs.push"

        @JvmStatic
        val instance = PushTokenStore()
    }
}
