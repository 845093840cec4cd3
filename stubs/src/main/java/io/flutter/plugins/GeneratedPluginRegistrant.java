// Stand-in for the Flutter module's plugin registrant (io.flutter is not served by the registry): the
// module's Dart-side plugins do not run here; the one with its native side in the app, the OTP bridge
// (otp.resend.NativeBridgePlugin, channel bp_native_bridge), is added as the generated registrant adds it.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
        engine.getPlugins().add(new otp.resend.NativeBridgePlugin());
    }
}
