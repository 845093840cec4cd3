/*
 * When invoked, returns the Java class name of the given view-model class; kind is only stored as
 * a field.
 */
package app.oblavia

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class ViewModelClassNameLambda(@JvmField val viewModelClass: KClass<*>, @JvmField val kind: Int) : Lambda<String>(0), () -> String {

    override fun invoke(): String = viewModelClass.java.name
}
