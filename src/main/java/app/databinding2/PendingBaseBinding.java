/*
 * Abstract binding for a pending-items screen. It keeps an included app bar binding plus an action
 * button, a frame, a message text, an empty-state layout, a list, two swipe-to-accept controls and
 * the root layout, all stored once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.views.custom.SwipeToAccept;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class PendingBaseBinding extends ViewBinding {

    public final AppBarBindingBase includedLayout;
    public final MaterialButton actionButton;
    public final FrameLayout frame;
    public final MaterialTextView messageText;
    public final ConstraintLayout emptyStateLayout;
    public final RecyclerView recyclerView;
    /**
     * Two separate SwipeToAccept references; which view each one gets depends on the slots the
     * subclass passes.
     */
    public final SwipeToAccept swipeAcceptOne;
    public final SwipeToAccept swipeAcceptTwo;
    public final ConstraintLayout rootLayout;

    public PendingBaseBinding(Object _bindingComponent, View _root,
                                 AppBarBindingBase appBarBindingBase,
                                 MaterialButton actionButton,
                                 FrameLayout frame,
                                 MaterialTextView messageText,
                                 ConstraintLayout emptyStateLayout,
                                 RecyclerView recyclerView,
                                 SwipeToAccept swipeAcceptOne, SwipeToAccept swipeAcceptTwo,
                                 ConstraintLayout rootLayout
    ) {
        // The 1 passed up matches the single child binding here, the app bar stored as
        // includedLayout.
        super(_root, 1, _bindingComponent);
        this.includedLayout = appBarBindingBase;
        this.actionButton = actionButton;
        this.frame = frame;
        this.messageText = messageText;
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerView = recyclerView;
        this.swipeAcceptOne = swipeAcceptOne;
        this.swipeAcceptTwo = swipeAcceptTwo;
        this.rootLayout = rootLayout;
    }
}
