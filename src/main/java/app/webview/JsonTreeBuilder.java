/*
 * Keeps a lock-guarded list of ValueConsumer listeners, each of which receives every notified
 * value. It also has a static helper that reads a DisplayManager's registered display listeners by
 * reflection. Listeners are added once each and called in insertion order from a snapshot, so
 * registering during delivery causes no concurrent-modification error.
 */
package app.webview;

import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import app.locale.ValueConsumer;

public class JsonTreeBuilder {
  public ArrayList stack;

  /**
   * Helper method to extract WebView's DisplayListeners. Returns empty list on error. Returns empty
   * list for API >= 28.
   */
  public static ArrayList<DisplayManager.DisplayListener> extractDisplayListeners(
      DisplayManager displayManager) {
    if (Build.VERSION.SDK_INT >= 28) {
      return new ArrayList<>();
    }
    try {
      // Reads DisplayManager's private mGlobal object, then its mDisplayListeners list, where each
      // entry wraps a listener in an mListener field.
      Field mGlobalField = DisplayManager.class.getDeclaredField("mGlobal");
      mGlobalField.setAccessible(true);
      Object mGlobal = mGlobalField.get(displayManager);
      Field mDisplayListenersField = mGlobal.getClass().getDeclaredField("mDisplayListeners");
      mDisplayListenersField.setAccessible(true);
      ArrayList<Object> mDisplayListeners = (ArrayList) mDisplayListenersField.get(mGlobal);
      ArrayList<DisplayManager.DisplayListener> displayListeners = new ArrayList<>();
      Iterator<Object> it = mDisplayListeners.iterator();
      Field mListenerField = null;
      while (it.hasNext()) {
        Object delegate = it.next();
        // The mListener Field is looked up once, from the first entry's class, and reused for each
        // later entry. An empty list returns empty with no lookup.
        if (mListenerField == null) {
          mListenerField = delegate.getClass().getField("mListener");
          mListenerField.setAccessible(true);
        }
        displayListeners.add((DisplayManager.DisplayListener) mListenerField.get(delegate));
      }
      return displayListeners;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. " + e);
      return new ArrayList<>();
    }
  }

  /** Only mode 1 creates the list. */
  public JsonTreeBuilder(int mode) {
    if (mode != 1) {
      return;
    }
    this.stack = new ArrayList();
  }

  /**
   * Unlike the int constructor, this one always creates the list.
   */
  public JsonTreeBuilder() {
    this.stack = new ArrayList();
  }

  public void addListener(ValueConsumer valueConsumer) {
    synchronized (this.stack) {
      // contains uses equals, so a consumer equal to one already present is not added again.
      if (!this.stack.contains(valueConsumer)) {
        this.stack.add(valueConsumer);
      }
    }
    return;
  }

  public void notifyListeners(Object obj) {
    ArrayList<ValueConsumer> arrayList;
    synchronized (this.stack) {
      // Copying under the lock lets accept run outside it, so a slow consumer doesn't block
      // addListener.
      arrayList = new ArrayList<>(this.stack);
    }
    for (ValueConsumer valueConsumer : arrayList) {
      valueConsumer.accept(obj);
    }
    return;
  }

}
