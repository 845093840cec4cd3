/*
 * A plain holder for one image row: a drawable icon, an enabled flag, an IconSource model and a
 * title, each assigned once in the constructor.
 */
package app.eligibility;

import android.graphics.drawable.Drawable;

import image.decode.IconSource;

public final class ImageItem {
    public final Drawable icon;
    public final boolean enabled;
    public final IconSource model;
    public final String title;

    public ImageItem(Drawable icon, boolean enabled, IconSource model, String title) {
        this.icon = icon;
        this.enabled = enabled;
        this.model = model;
        this.title = title;
    }
}
