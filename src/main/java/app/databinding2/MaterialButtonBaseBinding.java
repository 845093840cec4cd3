/*
 * Abstract binding base that keeps a single MaterialButton as a final field and passes root and
 * component on to ViewBinding.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import v4.ViewBinding;

public abstract class MaterialButtonBaseBinding extends ViewBinding
{

    public final MaterialButton button;

    public MaterialButtonBaseBinding
    (
        final Object component
        , final View root
        , final MaterialButton button
    )
    {
        super(root, 0, component);
        this.button = button;
    }


}
