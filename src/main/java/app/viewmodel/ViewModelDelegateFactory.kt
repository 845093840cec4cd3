/*
 * Provides a static factory that wraps the fragment, the entry id and the ViewModel provider into
 * a variant-0 initializer. It returns that initializer as a LazyViewModel tied to the fragment's
 * lifecycle, so the ViewModel is created only on first read.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import app.inapp2.DummyMediaSupport
import state.ViewModelDelegateProvider
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Implements ViewModelDelegateProvider by forwarding its members to a DummyMediaSupport instance.
 */
class ViewModelDelegateFactory : ViewModelDelegateProvider by DummyMediaSupport() {

    companion object {
        /**
         * 创建作用于导航条目的 ViewModel 惰性委托
         */
        @JvmStatic
        fun createViewModelDelegate(
            fragment: Fragment,
            viewModelProperty: KProperty<*>,
            viewModelClass: KClass<*>,
            keyFactory: () -> Any?,
            stateClass: KClass<*>,
            entryId: Int,
            viewModelProvider: Function2<*, *, *>
        )
            : LazyViewModel {
            return LazyViewModel(
                fragment,
                FragmentViewModelInitializer(
                    fragment,
                    entryId,
                    viewModelProvider,
                    0
                )
            )
        }
    }
}
