package app.settings

import au.com.melnorel.flutterutils.LoanApplicationDetail
import app.bridge2.NativeBridge
import kotlin.coroutines.suspendCoroutine

// Asks the Flutter side for the loan application details and waits for the reply
suspend fun NativeBridge.loanInfoCoroutine(host: FlutterUtilsImpl): LoanApplicationDetail? =
    suspendCoroutine { c ->
        this.invokeMethod("getLoanApplicationInformation", null, LoanDetailCallback(c, "getLoanApplicationInformation", host, 0))
    }
