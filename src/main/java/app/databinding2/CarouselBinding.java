package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.view.custom.DotsIndicator;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

/**
 * Base for an adapter, button, dots indicator, layout and recycler, each assigned once.
 */
public abstract class CarouselBinding extends ViewBinding {
    public final AppBarBindingBase adapter;
    public final MaterialButton button;
    public final DotsIndicator indicator;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;

    public CarouselBinding(Object obj, View view, AppBarBindingBase adapter, MaterialButton button, DotsIndicator indicator, ConstraintLayout layout, RecyclerView recyclerView) {
        // Passes 1 as the second argument, where every other base here passes 0.
        super(view, 1, obj);
        this.adapter = adapter;
        this.button = button;
        this.indicator = indicator;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }
}
