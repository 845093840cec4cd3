/*
 * Holds the view references of a screen with two material buttons inside a coordinator layout.
 * BiometricsBinding finds these views and passes them to the constructor, which stores them
 * unchanged in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class BiometricsBase extends ViewBinding {
    public final MaterialButton buttonBiometricsId;
    public final MaterialButton buttonNotNow;
    public final CoordinatorLayout rootLayout;

    public BiometricsBase(Object _bindingComponent, View _root, MaterialButton buttonBiometricsId, MaterialButton buttonNotNow, CoordinatorLayout rootLayout) {
        super(_root, 0, _bindingComponent);
        this.buttonBiometricsId = buttonBiometricsId;
        this.buttonNotNow = buttonNotNow;
        this.rootLayout = rootLayout;
    }
}
