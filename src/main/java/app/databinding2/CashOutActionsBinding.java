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
 * Base for the blocker page (fragment_blocker_page): picture, title, description, steps list and
 * two rows of connect/chat/learn-more buttons. Every field is final and set once. The subclass passes
 * the views in the order of their generated names, so the description comes before the title.
 */
public abstract class CashOutActionsBinding extends ViewBinding {

    public final MaterialButton buttonChat;

    public final LinearLayout secondaryContainer;

    public final MaterialButton buttonChat2;

    public final MaterialButton buttonLearnMore;

    public final MaterialButton buttonConnect;

    public final RecyclerView recyclerViewSteps;

    public final MaterialButton buttonConnect2;

    public final LinearLayout container;

    public final NestedScrollView scrollView;

    public final ImageView spaceImage;

    public final MaterialButton buttonLearnMore2;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Six MaterialButton parameters come first, so swapping two of them still compiles but binds
     * the wrong button. Keep subclass calls in this order.
     */
    public CashOutActionsBinding(Object obj, View view, MaterialButton chat, MaterialButton chat2, MaterialButton connect, MaterialButton connect2, MaterialButton learnMore, MaterialButton learnMore2, LinearLayout container2, ImageView spaceImage2, RecyclerView recyclerViewSteps2, NestedScrollView scrollView2, LinearLayout secondaryContainer2, TextView subtitleText2, TextView titleText2) {
        super(view, 0, obj);
        this.buttonChat = chat;
        this.buttonChat2 = chat2;
        this.buttonConnect = connect;
        this.buttonConnect2 = connect2;
        this.buttonLearnMore = learnMore;
        this.buttonLearnMore2 = learnMore2;
        this.container = container2;
        this.spaceImage = spaceImage2;
        this.recyclerViewSteps = recyclerViewSteps2;
        this.scrollView = scrollView2;
        this.secondaryContainer = secondaryContainer2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
