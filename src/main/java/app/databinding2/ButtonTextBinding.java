/*
 * Abstract holder for a layout with one material button and two text views, each passed in by a
 * subclass and assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class ButtonTextBinding extends ViewBinding {
    public final MaterialButton button;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ButtonTextBinding(Object obj, View view, MaterialButton button, TextView firstTextView, TextView secondTextView) {
        super(view, 0, obj);
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
