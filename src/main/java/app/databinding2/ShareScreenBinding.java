/*
 * Abstract base that stores an icon ImageView and a share MaterialButton as final fields set once
 * in the constructor; ShareAppBarBinding fills both from its mapped slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class ShareScreenBinding extends ViewBinding {
    public final ImageView     icon;

    public final MaterialButton shareButton;

    public ShareScreenBinding(final Object obj, final View view, final ImageView icon, final
    MaterialButton shareButton) {
        super(view, 0, obj);
        this.icon = icon;
        this.shareButton = shareButton;
    }
}
