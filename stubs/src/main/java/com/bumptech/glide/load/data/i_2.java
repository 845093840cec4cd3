// Stand-in for the Flutter embedding's engine cache (FlutterEngineCache; io.flutter is not served by the
// registry) under the name app/flutter uses: the shared instance c and its engines by id, a.
package com.bumptech.glide.load.data;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public static i_2 c;
    public final Map<String, Object> a = new HashMap<>();

    public i_2(int kind) {
    }
}
