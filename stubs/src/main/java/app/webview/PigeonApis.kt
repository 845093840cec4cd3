// Stand-in for the generated Pigeon bases of the Flutter WebView plugin (Flutter plugins are not served by
// the registry), under the names this copy of the plugin gives them, written from its callers: the registrar
// (WebViewInstance) holds the messenger its channels use, and each host or proxy API base is the app's
// PigeonApiBase, bound to the plugin's registrar. Only the constructors the copy calls; no channel is set up here (no Dart side runs).
package app.webview

import io.flutter.plugin.common.BinaryMessenger

abstract class WebViewInstance(@JvmField val messenger: BinaryMessenger)

abstract class ConsoleHostApi(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class DownloadHostApi(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class GeolocationHostApi(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class HistoryHostApi(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class PermissionHostApi(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class TitleHostApi(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class KycSummaryViewModel(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class AnalyticsService(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class InstanceRegistry(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class ConsoleMessageBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class CustomViewBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class DownloadBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class FileChooserBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class GeolocationBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class NavigationBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class PermissionRequestBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class ScrollChangeBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class TouchEventBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
abstract class WebSettingsBase(plugin: WebViewInstance) : PigeonApiBase(plugin)
