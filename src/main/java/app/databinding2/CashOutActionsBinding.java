package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

/**
 * Base for a cash-out screen with amount controls, repay actions and a list. Every field is final
 * and set once.
 */
public abstract class CashOutActionsBinding extends ViewBinding {

    public final MaterialButton cashOutButton;

    public final LinearLayout cashOutContainer;

    public final MaterialButton decrementButton;

    public final MaterialButton delayButton;

    public final MaterialButton incrementButton;

    public final RecyclerView recyclerView;

    public final MaterialButton repayButton;

    public final LinearLayout repayContainer;

    public final NestedScrollView scrollView;

    public final ImageView spaceImage;

    public final MaterialButton submitButton;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Six MaterialButton parameters come first, so swapping two of them still compiles but binds
     * the wrong button. Keep subclass calls in this order.
     */
    public CashOutActionsBinding(Object obj, View view, MaterialButton cashOutButton2, MaterialButton decrementButton2, MaterialButton incrementButton2, MaterialButton repayButton2, MaterialButton delayButton2, MaterialButton submitButton2, LinearLayout repayContainer2, ImageView spaceImage2, RecyclerView recyclerView2, NestedScrollView scrollView2, LinearLayout cashOutContainer2, TextView titleText2, TextView subtitleText2) {
        super(view, 0, obj);
        this.cashOutButton = cashOutButton2;
        this.decrementButton = decrementButton2;
        this.incrementButton = incrementButton2;
        this.repayButton = repayButton2;
        this.delayButton = delayButton2;
        this.submitButton = submitButton2;
        this.repayContainer = repayContainer2;
        this.spaceImage = spaceImage2;
        this.recyclerView = recyclerView2;
        this.scrollView = scrollView2;
        this.cashOutContainer = cashOutContainer2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
