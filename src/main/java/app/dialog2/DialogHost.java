package app.dialog2;

import android.view.View;

import androidx.fragment.app.e1_2;

import az.g_2;

import kotlin.coroutines.Continuation;
public interface DialogHost {
    /**
     * Callers get what awaitChildFragment delivers through the continuation; see the lookup
     * lambdas.
     */
    g_2 getStateFlow();

    View getView();

    void showFragment(e1_2 fragment, String tag);

    void dismiss2();

    /**
     * The return type is Object because a suspending call may return its result or a suspension
     * marker.
     */
    Object awaitChildFragment(Continuation continuation);
}
