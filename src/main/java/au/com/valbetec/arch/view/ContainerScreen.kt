package au.com.valbetec.arch.view

import android.os.Bundle

/**
 * A screen shown in a container (dialog or bottom sheet). Its members are Kotlin properties, so the
 * Dialog kinds override them as the properties they declare.
 */
abstract class ContainerScreen(screenName: String?) {

    abstract val cancellable: Boolean

    abstract val containerType: FragmentContainerType

    abstract val screenName: String?

    open fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("container_type", containerType.identifier)
        return bundle
    }

    companion object {
        const val KEY_TYPE = "type"
    }
}
