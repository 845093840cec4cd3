/*
 * Base binding with no view fields, used by FrameLayoutBinding for a frame root.
 */
package app.binding2;

import android.view.View;

import v4.ViewBinding;

public abstract class AbstractFrameBinding extends ViewBinding {
    public AbstractFrameBinding(View view, Object obj) {
        super(view, 0, obj);
    }
}
