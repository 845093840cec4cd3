/*
 * Single-method contract for starting work from an Activity, using a LaunchRequest.
 */
package app.ui.launch;

import android.app.Activity;

import launch.LaunchRequest;

public interface ActivityLauncher {

    void launch(Activity activity, LaunchRequest request);
}
