package ah

import java.lang.reflect.Method
import kotlin.reflect.KClass
import ow.m_2

/**
 * Reflection over a class's mutable properties, the role SecuritySetupProcessor's copy from the plain
 * to the encrypted preferences gives it (kotlin-reflect is not on the class path, and the copied type,
 * app.auth.session.UserPreferences, is a Java interface of getX/isX and setX methods).
 */
object j_2 {
    /** Each one-argument setX of [type] with the getX() or isX() that returns its value's type. */
    fun y(type: KClass<*>): List<m_2<Any, Any?>> = type.java.methods.filter { it.name.startsWith("set") && it.parameterCount == 1 }
        .mapNotNull { setter ->
            val name = setter.name.removePrefix("set")
            type.java.methods.firstOrNull { getter: Method ->
                getter.parameterCount == 0 && getter.returnType == setter.parameterTypes[0] && getter.name in listOf("get$name", "is$name")
            }?.let { m_2(it, setter) }
        }
}
