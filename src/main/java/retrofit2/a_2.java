package retrofit2;

import android.media.MediaCodec;
import android.widget.ProgressBar;

/**
 * Calls of APIs newer than the app's minimum, kept in one class under the name their callers
 * import (decoder/CryptoHolder, the web-view progress updaters). Written from those callers.
 */
public final class a_2 {
    private a_2() {
    }

    /** A crypto pattern with no encrypted or skipped blocks (API 24). */
    public static MediaCodec.CryptoInfo.Pattern e() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /** Sets the bar's progress with the platform's animation (API 24). */
    public static void o(ProgressBar bar, int progress) {
        bar.setProgress(progress, true);
    }
}
