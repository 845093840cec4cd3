package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import kotlinx.coroutines.flow.Flow
import viewevents.clicks as viewClicks

/**
 * View helpers under the static names their callers use (written from the callers: the view-model
 * lookups and the screens).
 */
object ViewUtils {

    /** The arguments a screen's view model is made with: its fragment's Mavericks argument. */
    @JvmStatic
    fun getViewModelOwner(fragment: Fragment): Any? = fragment.arguments?.get(Mavericks.KEY_ARG)

    /** The view's clicks (`viewevents.clicks`). */
    @JvmStatic
    fun clicks(view: View): Flow<Unit> = view.viewClicks()

    /** Days from today to the last installment's date (yyyy-MM-dd); "0" with none. */
    @JvmStatic
    fun termInDays(installments: List<au.com.valbetec.data.lending.Installment>): String =
        installments.lastOrNull()?.let {
            java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(it.repaymentDate.take(10)))
        }?.toString() ?: "0"

    /** The notification soft ask closed: declined now, so it is not offered again (`isPromptEnabled`). */
    @JvmStatic
    fun dismiss(prefs: app.auth.session.PlayerControls) = prefs.setNotificationDeclinedTimestamp(System.currentTimeMillis())

    @JvmStatic
    fun closeDialog(prefs: app.auth.session.PlayerControls) = dismiss(prefs)

    @JvmStatic
    fun closeToolbar(prefs: app.auth.session.PlayerControls) = dismiss(prefs)

    /** Closes the soft keyboard the view's window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
