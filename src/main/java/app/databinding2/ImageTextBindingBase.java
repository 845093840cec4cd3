/*
 * Holds an image view and two text views, and declares abstract setters for an icon, a title and a
 * subtitle that subclasses must implement.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBindingBase extends v4.ViewBinding {
    public final ImageView imageView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public  ImageTextBindingBase (Object obj, View view, ImageView imageView, MaterialTextView titleTextView, MaterialTextView subtitleTextView) {
        super (view, 0, obj);
        this.imageView = imageView;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    };

    /**
     * Each abstract setter has a matching public field below. This class never writes icon, title
     * or subtitle itself, so they stay null unless other code assigns them.
     */
    public abstract void setIcon(Drawable drawable);
    public Drawable icon;
    public abstract void setTitle(String title);
    public String title;
    public abstract void setSubtitle(String subtitle);
    public String subtitle;
}
