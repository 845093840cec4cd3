/*
 * Provides a single ActionItem that shows a no-results message with no description and no icon. It
 * parcels as one int, and reading it back returns the same object, so identity checks against
 * EmptySearchItem keep working after a trip through a Parcel.
 */
package app.dialog2

import android.os.Parcel
import android.os.Parcelable
import au.com.valbetec.R
import app.flow2.ActionItem
import resources.StringResources

object EmptySearchItem : ActionItem {
    override val identifier = "_emptysearchitem"
    override val label = StringResources.text(R.string.error_search_no_results)
    override val description: CharSequence?
        get() = null
    override val iconResId: Int?
        get() = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single marker int is the whole parceled content.
        out.writeInt(1)
    }

    // Kind 3 of the shared creator (app.lending2.MultiParcelCreator, not in the build): the object itself.
    @JvmField
    val CREATOR: Parcelable.Creator<EmptySearchItem> = object : Parcelable.Creator<EmptySearchItem> {
        // The marker is read only to keep the parcel's position in step with what writeToParcel
        // wrote.
        override fun createFromParcel(source: Parcel): EmptySearchItem = EmptySearchItem.also { source.readInt() }
        override fun newArray(size: Int): Array<EmptySearchItem?> = arrayOfNulls(size)
    }
}
