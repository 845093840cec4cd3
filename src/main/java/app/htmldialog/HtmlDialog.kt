package app.htmldialog

import androidx.fragment.app.FragmentManager
import app.bank.linking.TypedIdentifiable
import app.databinding2.WebViewBinding3
import app.dialog2.showCustom
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import kotlinx.coroutines.flow.Flow

/**
 * Shows [htmlContent] (a loan agreement, the terms) in a bottom sheet's web view until its button
 * closes it: kind 21 of the merged KycDispatchFunction builds the sheet, the HTML goes into the
 * bound web view. Written from its callers.
 */
fun Dialog.Custom.Companion.showHtmlContent(
    htmlContent: String,
    fragmentManager: FragmentManager,
    screen: TypedIdentifiable?,
): Flow<Dialog.Custom.Action> {
    val dialog = Dialog.Custom.buildCustom {
        it.screen = screen
        it.layoutId = R.layout.dialog_webview_container
        it.containerType = FragmentContainerType.BOTTOM_SHEET
        it.terminalViewIds = listOf(R.id.button)
    }.build()
    return showCustom(dialog, fragmentManager) {
        (it as WebViewBinding3).webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
    }
}
