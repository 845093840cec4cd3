/*
 * Keeps the views of the cash-out summary screen in public final fields, each set once by the
 * constructor from arguments its subclass passes; nothing here inflates or finds views. The root
 * and the binding component go to ViewBinding first, then the fields are assigned in parameter
 * order.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding3.AppBarBindingBase;
import au.com.valbetec.views.custom.SwipeToAccept;

import v4.ViewBinding;

/**
 * The cash-out summary with its list (fragment_cash_out_summary_tra): the views SwipeAcceptListBinding passes, named by their ids; the slider is swipeToAccept, the root loadingState and the app bar include appBar.
 */
public abstract class CashOutSummaryBinding extends ViewBinding {
    public final AppBarBindingBase appBar;
    public final ImageButton buttonAutoScroll;
    public final ConstraintLayout loadingState;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final SwipeToAccept swipeToAccept;
    /**
     * Same type as swipeToAccept just before it, so swapping those two arguments still compiles
     * but crosses the views.
     */
    public final SwipeToAccept slideToActShadow;
    public final FrameLayout swipeContainer;

    /**
     * No argument is checked, so a null passed here stays null in its field.
     */
    public CashOutSummaryBinding(Object bindingComponent, View root, AppBarBindingBase appBar, ImageButton buttonAutoScroll, ConstraintLayout loadingState, RecyclerView list, ProgressBar progressBar, SwipeToAccept swipeToAccept, SwipeToAccept slideToActShadow, FrameLayout swipeContainer) {
        super(root, 0, bindingComponent);
        this.appBar = appBar;
        this.buttonAutoScroll = buttonAutoScroll;
        this.loadingState = loadingState;
        this.list = list;
        this.progressBar = progressBar;
        this.swipeToAccept = swipeToAccept;
        this.slideToActShadow = slideToActShadow;
        this.swipeContainer = swipeContainer;
    }
}
