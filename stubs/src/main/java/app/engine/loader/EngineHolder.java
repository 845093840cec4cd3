// Stand-in for the Flutter embedding's loader, under the name app/flutter uses (io.flutter is not served by
// the registry): it only knows where the module's bundle would be.
package app.engine.loader;

public final class EngineHolder {
    public static final String BUNDLE_PATH = "flutter_assets";

    public final AppInfo appInfo = new AppInfo();

    public static final class AppInfo {
        public final String bundlePath = BUNDLE_PATH;
    }
}
