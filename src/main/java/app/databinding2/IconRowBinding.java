/*
 * Holds an icon, a title, a chevron image and a subtitle of one row layout. The constructor stores
 * them and gives the base class the root view, 0 and the passed object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import v4.ViewBinding;

public abstract class IconRowBinding extends ViewBinding
{
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final ImageView chevronView;
    public final TextView subtitleText;
    
    public IconRowBinding(final Object o, final View view, final AppCompatImageView iconView, final TextView titleText, final ImageView chevronView, final TextView subtitleText) {
        super(view, 0, o);
        this.iconView = iconView;
        this.titleText = titleText;
        this.chevronView = chevronView;
        this.subtitleText = subtitleText;
    }
}
