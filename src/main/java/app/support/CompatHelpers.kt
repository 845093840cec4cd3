package app.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow2.StateViewModelFactory
import app.viewmodel.ViewModelContext
import app.viewmodel.ViewModelHolder
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ViewModelDoesNotExistException

/** The view-model lookup the screens' delegates call (written from its callers). */
object CompatHelpers {

    /**
     * The view model of class [viewModelClass] that the context's fragment holds under [key], made
     * from its state's defaults ([StateViewModelFactory]) on first use. With [isParentFragment] it
     * is only looked up: a fragment that holds none throws [ViewModelDoesNotExistException], which
     * the delegates catch to look in the next parent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalMavericksApi::class)
    fun provideViewModel(
        viewModelClass: Class<*>,
        stateClass: Class<*>,
        viewModelContext: ViewModelContext,
        key: String,
        isParentFragment: Boolean = false,
        stateFactory: Any? = null
    ): ViewModelHolder<*> {
        val factory = if (isParentFragment) {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    throw ViewModelDoesNotExistException(
                        "ViewModel of type ${viewModelClass.name} for ${viewModelContext.fragment} [$key] does not exist yet"
                    )
            }
        } else {
            StateViewModelFactory
        }
        return ViewModelProvider(viewModelContext.fragment, factory)[key, viewModelClass as Class<ViewModel>] as ViewModelHolder<*>
    }
}
