package cashout;

import app.flow2.BaseScreenFragment;
import app.list.ListItem;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;

/**
 * The slide-complete listener of a cash-out summary's swipe: the fragment and its kind (0 the full
 * summary); equality is by identity.
 */
public final class ListItemState implements ListItem {

    public final int index;
    public final BaseScreenFragment item;

    public ListItemState(BaseScreenFragment fragment, int index) {
        this.index = index;
        this.item = fragment;
    }

    /** Kind 0: the full summary's agree step; kind 1 the short summary's; kind 2 the tax refund advance's. */
    @Override
    public void onSlideComplete() {
        if (index == 0) {
            ((CashOutSummaryFragment) item).onSlideComplete();
        } else if (index == 1) {
            ((au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment) item).onSlideComplete();
        } else if (index == 2) {
            ((au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment) item).onSlideComplete();
        }
    }

}
