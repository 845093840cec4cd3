/*
 * Keeps the host View and creates its InputMethodManager lazily on first request.
 */
package text.input.handwriting;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import core.Lazy;
import core.LazyKt;
import core.LazyThreadSafetyMode;

import app.dispatch4.DispatchFunction0;

import app.compat2.MultiTypeHolder;

public final class StylusHandwritingHost implements HandwritingHostApi {
    public final View view;

    public final Lazy inputMethodManager$delegate;

    public StylusHandwritingHost(View view) {
        this.view = view;
        // NONE mode takes no lock, so the first getInputMethodManager call must not race another
        // thread.
        this.inputMethodManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchFunction0(this, 13));
        new MultiTypeHolder(view, 6);
    }

    public final InputMethodManager getInputMethodManager() {
        // Later calls return the instance built by the first call.
        return (InputMethodManager) this.inputMethodManager$delegate.getValue();
    }
}
