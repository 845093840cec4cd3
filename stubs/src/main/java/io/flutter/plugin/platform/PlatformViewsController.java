// Stand-in for Flutter's platform-views controller (io.flutter is not served by the registry); there are
// no platform views without an engine, so it holds nothing.
package io.flutter.plugin.platform;

public class PlatformViewsController {
}
