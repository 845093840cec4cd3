// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding (io.flutter is not served by the registry),
// under the name the app's plugins (app.survey.listener.SurveyListener = FlutterPlugin) take it by: what a
// plugin gets when the engine adds it.
package um;

import io.flutter.plugin.common.BinaryMessenger;

public final class CrashSessionStore {
    private final BinaryMessenger binaryMessenger;

    public CrashSessionStore(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
