package app.lending.dashboard

import kotlin.reflect.KClass

class ViewModelNameFunction(val viewModelClass: KClass<*>, val variant: Int) : Function0<String> {

    // Every variant yields the same name.
    override fun invoke(): String {
        // This is the JVM binary name, so nested classes use '$', e.g. Outer$Inner.
        val className = viewModelClass.java.name;
        return className;
    }
}
