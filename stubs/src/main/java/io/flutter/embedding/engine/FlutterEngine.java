// Stand-in for the Flutter engine (io.flutter is another program, not served by the registry): no Dart
// code runs. It keeps a messenger (a run plays the Dart side on it) and records the route the app opens.
package io.flutter.embedding.engine;

import android.content.Context;
import app.engine.entry.EngineRoute;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<String> openedRoutes = new ArrayList<>();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();

    public FlutterEngine(Context context, Object flutterLoader, FlutterJNI flutterJNI,
                         PlatformViewsController platformViewsController, String[] dartVmArgs,
                         boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The engine's plugins: one added is attached at once with the engine's messenger. */
    public Plugins getPlugins() {
        return plugins;
    }

    private final Plugins plugins = new Plugins();

    public final class Plugins {
        public void add(app.survey.listener.SurveyListener plugin) {
            plugin.onSurveyShown(new um.CrashSessionStore(dartExecutor.getBinaryMessenger()));
        }
    }

    /** Where app/flutter runs the module's entrypoint (the route it opens). */
    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public final class LifecycleChannel {
        public void executeEntrypoint(EngineRoute entrypoint, List<String> args) {
            openRoute(entrypoint == null ? null : entrypoint.route);
        }
    }

    private synchronized void openRoute(String route) {
        openedRoutes.add(route);
    }

    // ---- for runs ----

    public synchronized List<String> openedRoutes() {
        return new ArrayList<>(openedRoutes);
    }
}
