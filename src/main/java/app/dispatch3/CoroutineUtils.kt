package app.dispatch3

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.dialog2.AlertDialogFragment
import app.dialog2.BaseDialogFragment
import app.dialog2.CustomDialogFragment
import app.dialog2.MultipleChoiceDialogFragment
import app.state2.BaseViewModel
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.CancellationException
import au.com.valbetec.data.model.PersonName

/**
 * Helpers under the static name their callers use (written from the callers: pinlock.GreetingStateUpdate,
 * the view models' requests); members join as their callers come into the build.
 */
object CoroutineUtils {
    /** The first letters of the first and last name, upper case: "jane doe" gives "JD". */
    fun getInitials(personName: PersonName): String =
        listOf(personName.firstName, personName.lastName)
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")

    /**
     * Runs the block in the view model's scope (default dispatcher config) and waits for its result:
     * a request, whose failure is put into the state (the screen's error alert shows it) and gives null.
     */
    @JvmStatic
    suspend fun execute(viewModel: BaseViewModel<*>, block: suspend () -> Any?): Any? = runRequest(viewModel, block)

    /** BaseViewModel.runRequest for the view model given (the static form its callers use). */
    @JvmStatic
    suspend fun <T> runRequest(viewModel: BaseViewModel<*>, block: suspend () -> T): T? =
        viewModel.runRequest { block() }

    /** Runs a request block (an action class) as [BaseViewModel.runRequest] does, for the view model given. */
    @JvmStatic
    suspend fun runAction(viewModel: BaseViewModel<*>, action: suspend kotlinx.coroutines.CoroutineScope.() -> Any?) {
        viewModel.runRequest(block = action)
    }

    /** BaseViewModel.runSafely for the view model given. */
    @JvmStatic
    suspend fun runSafely(viewModel: BaseViewModel<*>, block: suspend () -> Any?): Boolean =
        viewModel.runSafely { block() }

    /** Runs the block in the view model's scope and waits for its result; a failure goes to [onError] instead, and its result is returned. */
    @JvmStatic
    suspend fun runConcurrently(viewModel: BaseViewModel<*>, onError: suspend (Exception) -> Any?, block: suspend () -> Any?): Any? =
        try {
            viewModel.launchInContext { block() }.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }

    /**
     * The content fragment of a dialog container, by the kind its [arguments] name ("type"), with
     * those arguments; the container's [binding] holds the frame it goes into.
     */
    @JvmStatic
    fun createFragment(arguments: Bundle, @Suppress("UNUSED_PARAMETER") binding: ViewDataBinding): BaseDialogFragment<*, *> =
        when (val type = arguments.getString("type")) {
            Dialog.Alert.VALUE_TYPE -> AlertDialogFragment()
            Dialog.Custom.VALUE_TYPE -> CustomDialogFragment()
            Dialog.MultipleChoice.VALUE_TYPE -> MultipleChoiceDialogFragment()
            else -> error("No dialog content of type $type")
        }.apply { this.arguments = arguments }
}
