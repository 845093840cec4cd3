package app.callbacks;

import android.os.Bundle;

/**
 * Callback for listening when Bundle is available together with a string.
 */
public interface StringBundleCallback {

    /**
     * Callback to process bundle object
     * @param bundle Bundle object
     * @param actionId string passed along with the bundle
     */
    void onBundleWithKey(Bundle bundle, String actionId);
}
