package app.webview;

import android.hardware.display.DisplayManager;

import java.util.ArrayList;

/**
 * A DisplayListener that forwards display events to a set of other DisplayListeners.
 *
 * <p>Display changes are forwarded only if the provided DisplayManager knows the given displayId.
 */
public final class DisplayListenerProxy implements DisplayManager.DisplayListener {
  /**
   * Stored as given rather than copied, so later changes to this list change who receives events.
   */
  public final ArrayList<DisplayManager.DisplayListener> listeners;
  public final DisplayManager displayManager;

  public DisplayListenerProxy(ArrayList<DisplayManager.DisplayListener> a_listeners, DisplayManager a_disp) {
    listeners = a_listeners;
    displayManager = a_disp;
  }

  @Override /* DisplayListener */
  public final void onDisplayAdded(int displayId) {
    for (DisplayManager.DisplayListener listener : listeners) {
      listener.onDisplayAdded(displayId);
    }
  }

  /**
   * Unlike added and removed events, a change is forwarded only while the DisplayManager still
   * returns a display for the id. Otherwise the event is silently dropped.
   */
  @Override /* DisplayListener */
  public final void onDisplayChanged(int displayId) {
    if (displayManager.getDisplay(displayId) == null) {
      return;
    }
    for (DisplayManager.DisplayListener listener : listeners) {
      listener.onDisplayChanged(displayId);
    }
  }

  @Override /* DisplayListener */
  public final void onDisplayRemoved(int displayId) {
    for (DisplayManager.DisplayListener listener : listeners) {
      listener.onDisplayRemoved(displayId);
    }
  }
}
