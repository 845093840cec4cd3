/*
 * Holds a header-style layout's back and close buttons, a material switch, a logo image, and title
 * and subtitle texts. A subclass supplies each view. The constructor stores them and gives the
 * base class the root view, 0 and the passed object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class SwitchRowBinding extends ViewBinding
{
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final SwitchMaterial toggle;
    public final ImageView logoView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    
    /**
     * The title parameter precedes the subtitle, unlike the field order. Both are
     * MaterialTextView, so the argument order alone decides which view each field gets.
     */
    public SwitchRowBinding(final Object o, final View view, final ImageButton backButton, final ImageButton closeButton, final SwitchMaterial toggle, final ImageView logoView, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        super(view, 0, o);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.toggle = toggle;
        this.logoView = logoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
