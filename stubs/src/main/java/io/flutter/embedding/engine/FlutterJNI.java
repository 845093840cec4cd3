// Stand-in for the Flutter engine's native interface (io.flutter is not served by the registry): there is
// no engine, so semantics actions and font prefetches are dropped.
package io.flutter.embedding.engine;

public class FlutterJNI {
    /** Nothing to prefetch without an engine. */
    public void prefetchDefaultFontManager() {
    }

    public void dispatchSemanticsAction(int id, Object action) {
    }

    public void dispatchSemanticsAction(int id, Object action, Object args) {
    }
}
