package au.com.valbetec

import android.content.Context
import android.content.SharedPreferences

import app.loggedout.passcode.LoginRateLimitRepository

class PreferencesProvider(
    val qualifier: m00.a_2,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as o00.b_2
                // The rate limit config is read only when the repository invokes this supplier,
                // not while the repository is being built.
                val rateLimitSupplier = ResourceLambda(scope, 0)
                // The qualifier picks which SharedPreferences binding is injected.
                val preferences = scope.a(null, SharedPreferences::class, qualifier) as SharedPreferences
                return LoginRateLimitRepository(preferences, rateLimitSupplier)
            }

            else -> {
                val context = sg.i_2.i(p1 as o00.b_2)
                val prefsFilename = qualifier.a

                // runCatching also catches Errors, so any failure in building the key or the
                // encrypted file leads to the plain fallback.
                val prefsResult = runCatching {
                    val masterKeyBuilder = s.t_2(context)
                    masterKeyBuilder.c()
                    i8.b_2.a(context, prefsFilename, masterKeyBuilder.a())
                }
                prefsResult.onFailure {
                    d10.d_2.c(it, "Unable to create EncryptedSharedPreferences")
                }

                // Falls back to plain preferences when the encrypted ones cannot be created.
                return prefsResult.getOrElse {
                    // The fallback uses the same file name, so the plain preferences share a name
                    // with the encrypted file.
                    context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)
                } as SharedPreferences
            }
        }
    }
}
