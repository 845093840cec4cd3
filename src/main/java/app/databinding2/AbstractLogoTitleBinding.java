/*
 * Base for a row showing a logo, a title and a forward image inside a constraint container,
 * keeping each as a final public field set once by the subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractLogoTitleBinding extends ViewBinding {
    public final ImageView forwardImage;
    public final ConstraintLayout container;
    public final ImageView logoImage;
    public final MaterialTextView titleText;
    /**
     * Passed as the middle argument to the ViewBinding constructor below, where the other bases
     * pass a literal 0.
     */
    public static final int NONE = 0;
    
    /**
     * Parameter order is forward image, logo, container, title, which differs from the field order
     * above; LogoTitleBinding relies on it when passing slots 3, 1, 0 and 2.
     */
    public AbstractLogoTitleBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final ImageView forwardImage,
        final ImageView logoImage, 
        final ConstraintLayout container,
        final MaterialTextView titleText
    ) {
        super(bindingRoot, NONE, bindingComponent);
        this.forwardImage = forwardImage;
        this.logoImage = logoImage;
        this.container = container;
        this.titleText = titleText;
    }
}
