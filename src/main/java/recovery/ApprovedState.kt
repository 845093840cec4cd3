package recovery

import android.text.InputType
import android.view.View
import android.widget.EditText
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.viewmodel2.DataRecoveryFlowViewModel
import au.com.valbetec.R
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import kotlinx.coroutines.flow.mapNotNull
import resources.StringResources

/** The recovery code screen's base (written from DataRecoveryVerificationFragment): a screen of the recovery flow. */
typealias ApprovedState<B> = BaseScreenFragment<B, DataRecoveryFlowViewModel, DataRecoveryViewModel.State>

/** Puts a code the phone read from the SMS by itself into the code field. */
class VerificationCodeBinder : DeferredBinder() {
    override fun onViewCreated(view: View) {
        val flow = (requireViewModel() as DataRecoveryFlowViewModel).stateFlow().mapNotNull { it.autoRetrievedCode?.get() }
        launchInScope({ code -> view.findViewById<EditText>(R.id.text_input)?.setText(code as String) }, flow)
    }
}

/** A string resource's text, formatted with [args] when given (the code screen's texts). */
fun Int.asResolved(vararg args: Any?): CharSequence =
    if (args.isEmpty()) StringResources.getText(this) else StringResources.formatString(this, *args)

/** How a code field takes its input: digits only. */
enum class InputFormatter {
    VERIFICATION_CODE;

    fun applyTo(field: EditText) {
        field.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
