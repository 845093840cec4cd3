// Stand-in for the Flutter embedding's activity (io.flutter is another program, not served by the
// registry): no Dart UI runs here, so it shows an empty screen; the route the app opened is recorded by
// the engine (FlutterEngine.openedRoutes).
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
