/*
 * Abstract holder for a toolbar's widgets: a logo ImageView, a Button, title and subtitle texts
 * and the MaterialToolbar itself. Each is set once in a final field by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ToolbarButtonsBinding extends ViewBinding {
/**
 * The UI Widgets
 */
public final ImageView logoImage;
/**
 * The UI Widgets
 */
public final Button button;
/**
 * The UI Widgets
 */
public final MaterialTextView titleText;
/**
 * The UI Widgets
 */
public final MaterialTextView subtitleText;
/**
 * The UI Widgets
 */
public final MaterialToolbar toolbar;
/**
 * Layout Constructor
 */
public ToolbarButtonsBinding(Object optionalComponent, View root, ImageView logoImage, Button button,
        MaterialTextView titleText, MaterialTextView subtitleText, MaterialToolbar toolbar) {
    // titleText and subtitleText share a type and bind by position, so their order must match the
    // caller's.
    super(root, 0, optionalComponent);
    this.logoImage = logoImage;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
}
}
