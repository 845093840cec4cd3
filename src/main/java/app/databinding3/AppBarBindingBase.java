/*
 * Abstract binding base that holds the AppBarLayout passed in by its subclass; it hands the root
 * view and 0 to the superclass.
 */
package app.databinding3;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import v4.ViewBinding;

public abstract class AppBarBindingBase extends ViewBinding {
    public final AppBarLayout appBar;

    public AppBarBindingBase(Object obj, View view, AppBarLayout appBarLayout) {
        super(view, 0, obj);
        this.appBar = appBarLayout;
    }
}
