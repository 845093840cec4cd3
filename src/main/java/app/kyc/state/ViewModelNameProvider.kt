/*
 * Returns the given class's fully qualified Java name each time it is invoked.
 */
package app.kyc.state

import kotlin.reflect.KClass

internal class ViewModelNameProvider(private val viewModelClass: KClass<*>, private val kind: Int) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
