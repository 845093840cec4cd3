/*
 * Abstract holder for a sync error card. After root and component go to ViewBinding with 0,
 * titleView stores the textviewSyncError argument, subtitleView stores txtLastUpdated and cardView
 * stores the card.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import v4.ViewBinding;

public abstract class BaseSyncErrorBinding extends ViewBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final CardView cardView;


    public BaseSyncErrorBinding(Object component,
            View root,
            TextView textviewSyncError,
            TextView txtLastUpdated,
            CardView cardView) {
        super(root, 0, component);
        this.titleView = textviewSyncError;
        this.subtitleView = txtLastUpdated;
        this.cardView = cardView;
    }

}
