/*
 * Abstract holder for an icon-and-text layout: it passes root and component to ViewBinding with 0
 * as the middle argument and keeps the icon and text views as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import v4.ViewBinding;

public abstract class BaseIconTextBinding extends ViewBinding {

    public final AppCompatImageView iconView;
    public final TextView textView;


    public BaseIconTextBinding(Object component,
            View root,
            AppCompatImageView icon,
            TextView text) {
        super(root, 0, component);
        this.iconView = icon;
        this.textView = text;
    }

}
