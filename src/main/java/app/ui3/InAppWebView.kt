/*
 * Makes a WebView that acts in one of two ways, chosen by its constructor. Kind 0, made with a
 * WebViewHost, still handles clicks and touches but always reports them as not handled. Kind 1,
 * made with an Activity, logs each key-down and dispatched key event through LogDefaults, then
 * hands it to the default WebView handling.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebView
import eventlog.EventMessage
import keylog.KeyMessage
import logutil.LogDefaults

class InAppWebView : WebView {
    val kind: Int
    val webViewTag: Any

    override fun performClick(): Boolean =
        when (kind) {
            0 -> {
                // The click is performed but never reported as handled.
                super.performClick()
                false
            }

            else -> {
                super.performClick()
            }
        }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        when (kind) {
            0 -> {
                // The touch is passed on but never reported as handled.
                super.onTouchEvent(ev)
                false
            }

            else -> {
                super.onTouchEvent(ev)
            }
        }

    override fun onKeyDown(
        keyCode: Int,
        keyEvent: KeyEvent,
    ): Boolean =
        when (kind) {
            1 -> {
                // The event is logged before super runs, so it is recorded whatever the WebView
                // does with it.
                LogDefaults.printDefault(0, KeyMessage(this, keyCode, keyEvent, 3), 3)
                super.onKeyDown(keyCode, keyEvent)
            }

            else -> {
                super.onKeyDown(keyCode, keyEvent)
            }
        }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean =
        when (kind) {
            1 -> {
                LogDefaults.printDefault(0, EventMessage(20, this, keyEvent), 3)
                super.dispatchKeyEvent(keyEvent)
            }

            else -> {
                super.dispatchKeyEvent(keyEvent)
            }
        }

    constructor(
        host: WebViewHost,
        context: Context,
    ) : super(context, null) {
        this.kind = 0
        this.webViewTag = host
    }

    /**
     * In kind 1, webViewTag holds a fixed string instead of a host.
     */
    constructor(aActivity: Activity) : super(aActivity) {
        kind = 1
        webViewTag = "InApp_6.8.0_InAppWebView"
    }
}
