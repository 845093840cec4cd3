/*
 * Stores twelve views of a settings row, five text views, two images, two buttons, a switch and
 * three more text views, as final fields set by a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsRowBinding extends v4.ViewBinding {
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView labelView;
    public final ImageView iconView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final SwitchMaterial toggle;
    public final MaterialTextView valueView;
    public final ImageView logoView;
    public final MaterialTextView bankNameView;
    public final MaterialTextView descriptionView;
    public final MaterialTextView footnoteView;

    /**
     * Views are assigned strictly by position. Swapping two arguments of the same type, such as
     * the two MaterialButtons or any two of the eight MaterialTextViews, compiles but binds the
     * wrong view to each field.
     */
    public SettingsRowBinding(Object obj, View view, MaterialTextView tvTitle, MaterialTextView tvSubtitle, MaterialTextView tvLabel, ImageView ivIcon, MaterialButton btnPrimary, MaterialButton btnSecondary, SwitchMaterial swToggle, MaterialTextView tvValue, ImageView ivLogo, MaterialTextView tvBankName, MaterialTextView tvDescription, MaterialTextView tvFootnote) {
        super(view, 0, obj);
        this.titleView = tvTitle;
        this.subtitleView = tvSubtitle;
        this.labelView = tvLabel;
        this.iconView = ivIcon;
        this.primaryButton = btnPrimary;
        this.secondaryButton = btnSecondary;
        this.toggle = swToggle;
        this.valueView = tvValue;
        this.logoView = ivLogo;
        this.bankNameView = tvBankName;
        this.descriptionView = tvDescription;
        this.footnoteView = tvFootnote;
    }
}
