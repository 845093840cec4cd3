/*
 * Abstract binding that stores a header holder, a content layout and a footer layout. The header
 * constructor argument is kept in the field named splash, and each field is set once.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

public abstract class ScreenBinding extends ViewBinding {
    public final SingleViewHolder splash;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;

    public ScreenBinding(Object _bindingComponent, View _root, SingleViewHolder header, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        super(_root, 0, _bindingComponent);
        this.splash = header;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
}
