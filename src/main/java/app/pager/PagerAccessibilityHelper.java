/*
 * Presents a ViewPager2 to accessibility services as a collection with page scrolling.
 * attachRecyclerView hides the inner list and creates the data observer that onAttachAdapter
 * registers and onDetachAdapter unregisters, so it must run first. populateNodeInfo,
 * populateItemInfo and populateEvent fill node, item and event data from the adapter count,
 * orientation and viewPager.d. updatePageActions rebuilds the pager's page actions around the two
 * callbacks held here.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.t0_2;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.CollectionItemInfoFactory;
import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;
import callbacks.NextPageAction;
import commands.PreviousPageAction;
import nodeinfo.CollectionInfoFactory;
import pagerwidget.BaseAccessibilityProvider;
import viewutil.ViewDelegates;

import java.util.WeakHashMap;

public final class PagerAccessibilityHelper extends BaseAccessibilityProvider {
    public PagerDataObserver adapterDataObserver;
    public final ViewPager2 viewPager;
    /**
     * Built once with this helper and reused as the callbacks each time updatePageActions adds
     * page actions again.
     */
    public final NextPageAction nextPageAction = new NextPageAction(this, 14);
    public final PreviousPageAction previousPageAction = new PreviousPageAction(this, 18);

    public PagerAccessibilityHelper(ViewPager2 viewPager2) {
        super(viewPager2);
        this.viewPager = viewPager2;
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        // not used further
        WeakHashMap viewMap = ViewDelegates.viewMap;
        // The inner list is marked not important for accessibility, and the pager is raised from
        // AUTO to YES below. A pager already set to YES or NO keeps its setting.
        recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Created here, so this must run before onAttachAdapter registers the observer.
        adapterDataObserver = new PagerDataObserver(this, 1);
        View viewPager = this.viewPager;
        if (viewPager.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            viewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public final void populateNodeInfo(AccessibilityNodeInfo info) {
        NodeInfoWrapper nodeInfo = new NodeInfoWrapper(info);
        ViewPager2 viewPager = this.viewPager;
        int rowCount;
        int columnCount;
        if (viewPager.getAdapter() != null) {
            // Vertical pagers report one column with a row per item, and horizontal ones one row
            // with a column per item. For example, 5 horizontal pages give 1 row and 5 columns,
            // and no adapter gives 0 by 0.
            if (viewPager.getOrientation() == 1) {
                rowCount = viewPager.getAdapter().getItemCount();
                columnCount = 1;
            } else {
                columnCount = viewPager.getAdapter().getItemCount();
                rowCount = 1;
            }
        } else {
            rowCount = 0;
            columnCount = 0;
        }
        nodeInfo.setCollectionInfo(CollectionInfoFactory.create(rowCount, columnCount, 0));
        t0_2 adapter = viewPager.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            // Scroll actions appear only with at least one item and viewPager.W true. With 3
            // items, d 0 offers forward only, d 1 both, and d 2 backward only.
            if (itemCount != 0 && viewPager.W) {
                if (viewPager.d > 0) {
                    nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                }
                if (viewPager.d < itemCount - 1) {
                    nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
                nodeInfo.setScrollable(true);
            }
        }
    }

    public final void populateItemInfo(View view, NodeInfoWrapper nodeInfo) {
        ViewPager2 viewPager = this.viewPager;
        int rowIndex;
        // The index from e1_2.H goes into the row for vertical pagers and the column for
        // horizontal ones. The other index stays 0, and each spans 1.
        if (viewPager.getOrientation() == 1) {
            rowIndex = e1_2.H(view);
        } else {
            rowIndex = 0;
        }
        int columnIndex;
        if (viewPager.getOrientation() == 0) {
            columnIndex = e1_2.H(view);
        } else {
            columnIndex = 0;
        }
        nodeInfo.setCollectionItemInfo(CollectionItemInfoFactory.create(rowIndex, 1, columnIndex, 1, false));
    }

    public final void performPageAction(int action, Bundle arguments) {
        // Any action other than the two scroll actions throws IllegalStateException.
        if (action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                && action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            throw new IllegalStateException();
        }
        ViewPager2 viewPager = this.viewPager;
        // The target is one before or after the current item: current 2 gives 1 backward and 3
        // forward. It is passed to viewPager.b only while viewPager.W is true.
        int targetItem = action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                ? viewPager.getCurrentItem() - 1
                : viewPager.getCurrentItem() + 1;
        if (viewPager.W) {
            viewPager.b(targetItem);
        }
    }

    public final void populateEvent(AccessibilityEvent event) {
        // PagerRecyclerView calls this while initializing its events, so they name the pager as
        // source instead of the inner list.
        event.setSource(viewPager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    public final void updatePageActions() {
        ViewPager2 viewPager = this.viewPager;
        int previousAction = android.R.id.accessibilityActionPageLeft;
        // All four page actions are removed first, each followed by a state change notification.
        // After an early return below for no adapter, no items or W false, the pager therefore
        // offers none.
        ViewDelegates.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft);
        ViewDelegates.notifyAccessibilityStateChanged(viewPager, 0);
        ViewDelegates.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight);
        ViewDelegates.notifyAccessibilityStateChanged(viewPager, 0);
        ViewDelegates.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp);
        ViewDelegates.notifyAccessibilityStateChanged(viewPager, 0);
        ViewDelegates.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown);
        ViewDelegates.notifyAccessibilityStateChanged(viewPager, 0);
        if (viewPager.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!viewPager.W) {
            return;
        }
        int orientation = viewPager.getOrientation();
        PreviousPageAction previousPageAction = this.previousPageAction;
        NextPageAction nextPageAction = this.nextPageAction;
        // Horizontal pagers map next to page right and previous to page left unless rightToLeft
        // swaps them, and vertical ones use page down and page up. Next is added only before the
        // last item and previous only after the first, so with 4 items at d 3 only previous is
        // offered.
        if (orientation == 0) {
            // in right-to-left layouts the horizontal page actions swap
            boolean rightToLeft = viewPager.g.B() == 1;
            int nextAction = rightToLeft ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (rightToLeft) {
                previousAction = android.R.id.accessibilityActionPageRight;
            }
            if (viewPager.d < itemCount - 1) {
                ViewDelegates.replaceAccessibilityAction(viewPager, new NodeAction(nextAction, (String) null), nextPageAction);
            }
            if (viewPager.d > 0) {
                ViewDelegates.replaceAccessibilityAction(viewPager, new NodeAction(previousAction, (String) null), previousPageAction);
            }
        } else {
            if (viewPager.d < itemCount - 1) {
                ViewDelegates.replaceAccessibilityAction(viewPager,
                        new NodeAction(android.R.id.accessibilityActionPageDown, (String) null), nextPageAction);
            }
            if (viewPager.d > 0) {
                ViewDelegates.replaceAccessibilityAction(viewPager,
                        new NodeAction(android.R.id.accessibilityActionPageUp, (String) null), previousPageAction);
            }
        }
    }

    public final void onAttachAdapter(t0_2 adapter) {
        // Actions are refreshed even for a null adapter, which leaves all four removed.
        updatePageActions();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    public final void onDetachAdapter(t0_2 adapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
    }
}
