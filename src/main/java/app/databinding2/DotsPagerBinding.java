/*
 * Abstract base pairing a DotsIndicator with a RecyclerView list. Both references are set once by
 * the constructor from subclass arguments, and the root view and o go to v4.ViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.view.custom.DotsIndicator;

public abstract class DotsPagerBinding extends v4.ViewBinding {

    public final DotsIndicator dotsIndicator;

    public final RecyclerView pagerList;

    public DotsPagerBinding(final Object o, final View view, final DotsIndicator dotsIndicator, final RecyclerView pagerList) {
        super(view, 0, o);
        this.dotsIndicator = dotsIndicator;
        this.pagerList = pagerList;
    }
}
