/*
 * Base binding for a screen built from a root ConstraintLayout, an image, an overlay view, a text
 * view and a nested pager-controls binding. The constructor stores each reference once in a final
 * field, for subclasses and callers to read.
 */
package app.screencontrol;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractAdScreenControlBinding extends ViewBinding {
    public final ImageView image;
    public final View overlay;
    /**
     * The nested binding for the create-account and login buttons and the dot indicator. It is
     * stored as passed, so it may be null.
     */
    public final AbstractPagerControlsBinding pagerControls;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView text;

    public AbstractAdScreenControlBinding(Object obj, View view, ConstraintLayout constraintLayout, AbstractPagerControlsBinding abstractPagerControlsBinding, ImageView imageView, View view2, MaterialTextView materialTextView) {
        super(view, 1, obj);
        this.rootLayout = constraintLayout;
        this.pagerControls = abstractPagerControlsBinding;
        this.image = imageView;
        this.overlay = view2;
        this.text = materialTextView;
    }
}
