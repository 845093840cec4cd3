/*
 * Abstract base for a layout that nests an app bar binding beside a button, a dots indicator and a
 * list. It passes 1 rather than 0 as the middle ViewBinding constructor argument.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.view.custom.DotsIndicator;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

/**
 * Base for an appBar, buttonNext, dots indicator, rootLayout and recycler, each assigned once.
 */
public abstract class CarouselBinding extends ViewBinding {
    public final AppBarBindingBase appBar;
    public final MaterialButton buttonNext;
    public final DotsIndicator indicator;
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;

    /**
     * appBar is a binding object from app.databinding3, not a view, so one binding is held inside
     * another.
     */
    public CarouselBinding(Object obj, View view, AppBarBindingBase appBar, MaterialButton buttonNext, DotsIndicator indicator, ConstraintLayout rootLayout, RecyclerView list) {
        super(view, 1, obj);
        this.appBar = appBar;
        this.buttonNext = buttonNext;
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.list = list;
    }
}
