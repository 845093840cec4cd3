/*
 * Builds a map-backed UserPreferences through a java.lang.reflect.Proxy, so a test can preset or
 * inspect values: a one-argument setX call writes key X, and getX or isX reads it.
 */
package testing

import app.auth.session.UserPreferences
import java.lang.reflect.Proxy

/** User preferences kept in [values] for a test: setX stores what getX / isX reads; the rest do nothing. */
fun mapUserPreferences(values: MutableMap<String, Any?> = mutableMapOf()): UserPreferences =
    Proxy.newProxyInstance(UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)) { _, method, args ->
        val name = method.name
        // A key never set reads as 0, 0L or false for primitive returns, because a proxy that
        // returns null there throws; every other return type reads null.
        val zero: Any? = when (method.returnType) {
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
        when {
            name.startsWith("set") && args?.size == 1 -> { values[name.removePrefix("set")] = args[0]; null }
            name.startsWith("get") -> values[name.removePrefix("get")] ?: zero
            name.startsWith("is") -> values[name.removePrefix("is")] ?: zero
            else -> zero
        }
    } as UserPreferences
