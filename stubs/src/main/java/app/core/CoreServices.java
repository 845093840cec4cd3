// Stand-in for the Flutter embedding's service holder, under the name app/flutter uses (io.flutter is not
// served by the registry): it holds the loader.
package app.core;

import app.engine.loader.EngineHolder;

public final class CoreServices {
    private static final CoreServices INSTANCE = new CoreServices();

    public final Object loader = new EngineHolder();

    public static CoreServices instance() {
        return INSTANCE;
    }
}
