// Stand-in for the generated Pigeon bases of the Flutter WebView plugin (Flutter plugins are not served by
// the registry), under the names this copy of the plugin gives them, written from its callers: the registrar
// (WebViewInstance) holds the messenger its channels use, and each host or proxy API base is bound to the
// plugin's registrar. Only the constructors the copy calls; no channel is set up here (no Dart side runs).
package app.webview

import io.flutter.plugin.common.BinaryMessenger

abstract class WebViewInstance(@JvmField val messenger: BinaryMessenger)

abstract class PigeonApi(@JvmField val plugin: WebViewInstance)

abstract class ConsoleHostApi(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class DownloadHostApi(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class GeolocationHostApi(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class HistoryHostApi(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class PermissionHostApi(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class TitleHostApi(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class KycSummaryViewModel(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class AnalyticsService(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class InstanceRegistry(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class ConsoleMessageBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class CustomViewBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class DownloadBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class FileChooserBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class GeolocationBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class NavigationBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class PermissionRequestBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class ScrollChangeBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class TouchEventBase(plugin: WebViewInstance) : PigeonApi(plugin)
abstract class WebSettingsBase(plugin: WebViewInstance) : PigeonApi(plugin)
