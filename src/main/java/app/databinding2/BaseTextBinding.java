/*
 * Abstract holder that passes root and component to ViewBinding with 0 as the middle argument and
 * keeps one MaterialTextView.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class BaseTextBinding extends ViewBinding {

    public final MaterialTextView textView;


    public BaseTextBinding(Object component,
            View root,
            MaterialTextView text) {
        super(root, 0, component);
        this.textView = text;
    }

}
