/*
 * Returns the JVM binary name of the given view model class on each call; index is only stored.
 */
package au.com.valbetec.loggedout.view

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClass: KClass<*>,
    val index: Int
): () -> String {

    override fun invoke(): String {
        return viewModelClass.java.name
    }

}
