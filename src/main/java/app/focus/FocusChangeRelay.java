package app.focus;

import android.view.View;
import android.view.ViewTreeObserver;

import app.extensions.FragmentExtensions;
import app.time.Clock;

// relay that takes a regular focus listener and turns it into a global focus listener
public final class FocusChangeRelay implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final View.OnFocusChangeListener listener;
    public final View view;

    public FocusChangeRelay(View.OnFocusChangeListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onGlobalFocusChanged(View oldChild, View newChild) {
        // Fires for any focus change in the tree; oldChild and newChild are ignored and the flag
        // comes from matchesInHierarchy on the wrapped view.
        boolean visible = FragmentExtensions.matchesInHierarchy(view, new Clock(20));
        listener.onFocusChange(view, visible);
    }
}
