/*
 * Keeps typed references to the card's four buttons, its image, its texts and its root layout.
 * Each is assigned once from the constructor, so callers use them without view lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

/**
 * The decline and message card (row_lending_decline): the views DialogMessageBinding passes, named by their ids; the root LinearLayout is dialogLayout.
 */
public abstract class AbstractDialogMessageBinding extends ViewBinding {
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final MaterialButton buttonSecondaryAddOn;
    public final MaterialButton buttonTertiary;
    public final LinearLayout dialogLayout;
    public final ImageView image;
    public final TextView message;
    public final TextView title;

    /**
     * Parameter order decides which field gets which view. Four MaterialButtons and two TextViews
     * share a type, so swapping any of them compiles and silently binds the wrong view.
     */
    public AbstractDialogMessageBinding(Object bindingComponent, View root, MaterialButton buttonPrimary, MaterialButton buttonSecondary, MaterialButton buttonSecondaryAddOn, MaterialButton buttonTertiary, LinearLayout dialogLayout, ImageView image, TextView message, TextView title) {
        // The root and binding component reach ViewBinding before the fields are set.
        super(root, 0, bindingComponent);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonSecondaryAddOn = buttonSecondaryAddOn;
        this.buttonTertiary = buttonTertiary;
        this.dialogLayout = dialogLayout;
        this.image = image;
        this.message = message;
        this.title = title;
    }
}
