/*
 * Abstract holder for a layout with one primary button and three text views; a subclass supplies
 * the views and each field is set once in the constructor.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ActionBinding extends ViewBinding {
    public static final int defaultValue = 0;
    public final MaterialButton primaryButton;
    public final MaterialTextView messageView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    /**
     * The title view comes before the message view here, unlike the field order, so callers must
     * pass them in this sequence.
     */
    public ActionBinding(Object obj, View view, MaterialButton primaryButton, MaterialTextView titleView, MaterialTextView messageView, MaterialTextView subtitleView) {
        super(view, 0, obj);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
    }
}
