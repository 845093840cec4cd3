package app.settings

import android.content.SharedPreferences
import app.auth.session.UserPreferences
import java.lang.reflect.Proxy

/**
 * The app.auth.session.UserPreferences members of UserPreferenceStore, the store SecureUserPrefs
 * (ServiceDefinitions index 9) and Koin's user preferences are: it keeps the values in one
 * SharedPreferences file: setX(value) stores what getX() / isX() reads (a key never stored
 * reads as null, 0 or false; a getter named as the value, basiqToken(), reads setBasiqToken's). Values SharedPreferences cannot hold (models, enums) are kept for the
 * process only. clearSession (clearPendingLogin, the log-in success's name for it) removes the session's
 * values, the ones the store kept as user_id, user_invalid_pin_try_count, user_login_type and
 * user_pin_code_lock, so the next log-in sets a new passcode; logout empties the file but for the partner soft-link codes, clearAll empties it. Members of other shapes (markX,
 * userId(), ...) do nothing yet and read as null, 0 or false.
 */
object SharedUserPreferences {
    /** Over the file [file] opens (UserPreferenceStore's). */
    fun create(file: () -> SharedPreferences): UserPreferences {
        val others = HashMap<String, Any?>()
        return Proxy.newProxyInstance(UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)) { proxy, method, args ->
            val prefs = file()
            val name = method.name
            val zero: Any? = when (method.returnType) {
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                Float::class.javaPrimitiveType -> 0f
                else -> null
            }
            val key = when {
                name.startsWith("set") && args?.size == 1 -> name.removePrefix("set")
                name.startsWith("get") && args == null -> name.removePrefix("get")
                name.startsWith("is") && args == null -> name.removePrefix("is")
                // A getter named as the value itself (basiqToken()) reads what its setter stored.
                args == null && UserPreferences::class.java.methods.any { it.name == "set" + name.replaceFirstChar(Char::uppercaseChar) } ->
                    name.replaceFirstChar(Char::uppercaseChar)
                else -> null
            }.let { if (it == "EmailAddress") "Email" else it } // getEmailAddress reads what setEmail stored
                .let { if (it == "AddressState") "CurrentState" else it } // the current address's state, as the KYC summary reads it
            when {
                method.declaringClass == Any::class.java -> when (name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "SharedUserPreferences"
                }
                // The KYC address form's previous address goes (SubmitAddressAction, once the user has lived at the current one long enough).
                name == "clearPreviousAddress" -> prefs.edit().apply { prefs.all.keys.filter { it.startsWith("Previous") }.forEach(::remove) }.apply().let { null }
                name == "clearSession" || name == "clearPendingLogin" ->
                    prefs.edit().apply { listOf("UserId", "FailedAttempts", "LoginType", "PinCode").forEach(::remove) }.apply().let { null }
                // The log-out removes what the signed-in user stored here, all but the install link's partner
                // code (SoftLinkingRepository keeps a failed one pending; the link's cache is emptied once taken).
                name == "logout" || name == "clearAll" -> (prefs.all.keys + others.keys).filter { name == "clearAll" || "SoftLink" !in it }
                    .let { gone -> prefs.edit().apply { gone.forEach(::remove) }.apply(); others.keys.removeAll(gone.toSet()) }.let { null }
                key == null -> zero
                name.startsWith("set") -> {
                    val editor = prefs.edit()
                    when (val value = args!![0]) {
                        null -> { editor.remove(key); others.remove(key) }
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Float -> editor.putFloat(key, value)
                        else -> others[key] = value
                    }
                    editor.apply()
                    null
                }
                else -> prefs.all[key] ?: others[key] ?: zero
            }
        } as UserPreferences
    }
}
