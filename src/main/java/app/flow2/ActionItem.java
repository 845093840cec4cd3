package app.flow2;

import android.os.Parcelable;

public interface ActionItem extends ActionType, Parcelable {

    String getIdentifier();
    /**
     * Boxed Integer, so an item may have no icon; check for null.
     */
    Integer getIconResId();
    CharSequence getLabel();
    CharSequence getDescription();
}
