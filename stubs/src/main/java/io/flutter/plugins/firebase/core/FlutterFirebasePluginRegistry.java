// Stand-in for the Flutter Firebase plugins' registry (not served by the registry): b is the step
// app/action/CallbackRunnable runs once the plugins are set up; with no plugins here it just completes the
// source.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebasePluginRegistry {
    private FlutterFirebasePluginRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static void b(TaskCompletionSource<?> source) {
        ((TaskCompletionSource<Object>) source).trySetResult(null);
    }
}
