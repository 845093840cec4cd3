// Stand-in for the Flutter embedding's cached-engine intent builder, under the name app/flutter uses
// (io.flutter is not served by the registry): the values app/flutter/FlutterEngineIntents puts in its intent.
package app.drm.compat;

import io.flutter.embedding.android.FlutterActivity;

public final class FlutterActivityBuilder {
    public final Object activityClass = FlutterActivity.class;
    public final Object cachedEngineId;
    public final boolean destroyEngineWithActivity = false;
    public final Object backgroundMode = "opaque";

    public FlutterActivityBuilder(String engineId) {
        this.cachedEngineId = engineId;
    }
}
