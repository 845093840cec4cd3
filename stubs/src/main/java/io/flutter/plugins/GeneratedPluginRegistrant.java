// Stand-in for the Flutter module's plugin registrant (io.flutter is not served by the registry): the
// module's plugins are Dart-side code that does not run here, so nothing is registered.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
    }
}
