/*
 * Abstract base that stores a WebViewInstance registrar for its subclasses to share.
 */
package app.webview

abstract class PigeonApiBase(
    val pigeonRegistrar: WebViewInstance
)
