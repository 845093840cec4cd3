// Stand-in for the Flutter embedding's Dart entrypoint, under the name app/flutter uses (io.flutter is not
// served by the registry): the module's bundle path and the route to open (null: the default).
package app.engine.entry;

public final class EngineRoute {
    public final String bundlePath;
    public final String route;

    public EngineRoute(String bundlePath, String route) {
        this.bundlePath = bundlePath;
        this.route = route;
    }

    public static EngineRoute createDefault() {
        return new EngineRoute(app.engine.loader.EngineHolder.BUNDLE_PATH, null);
    }
}
