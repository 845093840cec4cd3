/*
 * Declares the views of a PIN lock screen: an included keyboard binding, the PIN layout and a
 * status text. It also provides static factories that inflate the view_pin_lock layout through
 * DataBindingUtil, which returns the generated binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import au.com.valbetec.R;

import v4.ViewBinding;

public abstract class PinLockBase extends ViewBinding {
    public static final int DEFAULT_VALUE;
    public final KeyBoardBase keyBoard;
    public final LinearLayout pinLayout;
    public final TextView textViewPincodeStatus;

    static {
        DEFAULT_VALUE = 0;
    }

    public PinLockBase(Object _bindingComponent, View _root, KeyBoardBase keyBoard, LinearLayout pinLayout, TextView textViewPincodeStatus) {
        super(_root, 1, _bindingComponent);
        this.keyBoard = keyBoard;
        this.pinLayout = pinLayout;
        this.textViewPincodeStatus = textViewPincodeStatus;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. root may be null when
     * nothing is attached.
     */
    public static PinLockBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_pin_lock, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the binding's root view
     * to a hierarchy itself.
     */
    public static PinLockBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
