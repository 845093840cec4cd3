/*
 * Holds final references to a card header's views: title, subtitle and description texts, an icon
 * and their container. Concrete bindings expose them as public fields after handing the root and
 * component to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractCardHeaderBinding extends ViewBinding {
    public final MaterialTextView titleText;
    public final ConstraintLayout container;
    public final ImageView iconImage;
    public final MaterialTextView subtitleText;
    public final MaterialTextView descriptionText;
    
    /**
     * The root comes first and the component last, unlike the component-first bases, so subclasses
     * passing views by position must keep this order; the fields are final, so each is set only
     * here.
     */
    public AbstractCardHeaderBinding(
        final View bindingRoot,
        final ImageView iconImage,
        final ConstraintLayout container,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText,
        final MaterialTextView descriptionText,
        final Object bindingComponent
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.titleText = titleText;
        this.container = container;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
}
