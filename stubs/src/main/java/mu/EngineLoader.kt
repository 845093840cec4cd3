// Stand-in for the Flutter embedding's loader (io.flutter is not served by the registry), under the name
// app/action/CallbackRunnable uses: it holds the engine's native interface.
package mu

import io.flutter.embedding.engine.FlutterJNI

class EngineLoader {
    val flutterJNI = FlutterJNI()
}
