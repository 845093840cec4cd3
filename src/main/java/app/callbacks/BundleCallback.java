package app.callbacks;

import android.os.Bundle;

/**
 * Callback for listening when Bundle is available.
 */
public interface BundleCallback {

    /**
     * Callback to process bundle object
     * @param bundle Bundle object
     */
    void onBundle(Bundle bundle);
}
