package cashout;

import app.flow2.BaseScreenFragment;
import app.list.ListItem;

/**
 * A list entry pairing a fragment with its position; equality is by identity.
 */
public final class ListItemState implements ListItem {

    public final int index;
    public final BaseScreenFragment item;

    public ListItemState(BaseScreenFragment fragment, int index) {
        this.index = index;
        this.item = fragment;
    }

}
