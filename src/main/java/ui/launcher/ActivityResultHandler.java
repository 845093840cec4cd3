/*
 * Interface pairing setup, given a ResultRequest, with launch, given an Activity, LaunchOptions
 * and an i0_2.
 */
package ui.launcher;

import android.app.Activity;

import androidx.fragment.app.i0_2;

import app.launch.LaunchOptions;
import app.request.ResultRequest;

public interface ActivityResultHandler {
   void launch(Activity activity, LaunchOptions options, i0_2 fragmentHost);

   void setup(ResultRequest request);
}
