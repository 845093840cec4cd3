/*
 * Value holder that pairs a text resource id with an image resource id for one carousel page, with
 * equality, hashing and toString over all three fields.
 */
package au.com.valbetec.loggedout.view;

public final class AdCarouselItem {
    public final int imageResId;

    public final boolean isClickable;
    public final int textResId;

    public AdCarouselItem(int textResId, int imageResId) {
        this.textResId = textResId;
        this.imageResId = imageResId;
        // The sole constructor fixes isClickable to false, so any two items built with the same
        // ids are equal.
        this.isClickable = false;
    }

    @Override
    public final String toString() {
        return "AdCarouselItem(textResId=" + this.textResId + ", imageResId=" + this.imageResId + ", isClickable=" + this.isClickable + ')';
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdCarouselItem)) {
            return false;
        }
        AdCarouselItem adCarouselItem = (AdCarouselItem)object;
        if (this.textResId != adCarouselItem.textResId) return false;
        if (this.imageResId != adCarouselItem.imageResId) return false;
        if (this.isClickable != adCarouselItem.isClickable) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.textResId;
        int n2 = this.imageResId;
        int n3 = this.isClickable ? 1 : 0;
        int n4 = n3;
        if (n3 != 0) {
            n4 = 1;
        }
        // Uses the usual 31-multiplier mix, for example textResId 2, imageResId 5 and not
        // clickable give (2*31+5)*31+0 = 2077.
        return (n * 31 + n2) * 31 + n4;
    }
}
