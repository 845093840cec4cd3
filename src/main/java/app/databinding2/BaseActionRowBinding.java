/*
 * Abstract holder for a row layout with a container, an action button and a title. It passes root
 * and component up to ViewBinding with 0 as the middle argument and stores the three views in
 * final fields for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class BaseActionRowBinding extends ViewBinding {

    public final ConstraintLayout containerLayout;
    public final ImageButton actionButton;
    public final MaterialTextView titleView;


    public BaseActionRowBinding(Object component,
            View root,
            ConstraintLayout container,
            ImageButton actionButton,
            MaterialTextView title) {
        super(root, 0, component);
        this.containerLayout = container;
        this.actionButton = actionButton;
        this.titleView = title;
    }

}
