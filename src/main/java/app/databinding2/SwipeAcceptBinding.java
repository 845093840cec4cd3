/*
 * Abstract binding base for a screen that has an included app bar, held as an AppBarBindingBase
 * binding rather than a view. It also keeps a back button, a RecyclerView inside a
 * ConstraintLayout, two SwipeToAccept controls and an overlay FrameLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.views.custom.SwipeToAccept;
import v4.ViewBinding;

public abstract class SwipeAcceptBinding extends ViewBinding
{

    public final AppBarBindingBase appBarLayout;



    public final ImageButton backButton;



    public final SwipeToAccept swipeAcceptBottom;

    public final SwipeToAccept swipeAcceptTop;


    public final ConstraintLayout container;

    public final FrameLayout overlayFrame;


    public final RecyclerView recyclerView;



    /**
     * Parameter order is not field order: container and recyclerView come before the top and
     * bottom SwipeToAccept views, and top comes before bottom. A caller that swaps the two
     * same-typed swipe arguments still compiles.
     */
    public SwipeAcceptBinding
            (
                final Object component
                , final View root
                , final AppBarBindingBase appBarLayout
                , final ImageButton backButton

                , final ConstraintLayout container
                , final RecyclerView recyclerView

                , final SwipeToAccept swipeAcceptTop
                , final SwipeToAccept swipeAcceptBottom
                , final FrameLayout overlayFrame
            )
            {
                super(root, 1, component);
                this.appBarLayout = appBarLayout;
                this.backButton = backButton;
                this.container = container;
                this.recyclerView = recyclerView;

                this.swipeAcceptTop = swipeAcceptTop;
                this.swipeAcceptBottom = swipeAcceptBottom;
                this.overlayFrame = overlayFrame;

            }

}
