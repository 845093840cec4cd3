/*
 * Base binding for a row of two buttons and a DotsIndicator, stored once by the constructor.
 */
package app.screencontrol;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import au.com.valbetec.view.custom.DotsIndicator;

import v4.ViewBinding;

public abstract class AbstractPagerControlsBinding extends ViewBinding {
    public final MaterialButton buttonCreateAccount;
    public final MaterialButton buttonLogin;
    public final DotsIndicator dotsIndicator;

    /**
     * The first button argument becomes buttonCreateAccount and the second buttonLogin. Both have
     * the same type, so only the argument order keeps them apart.
     */
    public AbstractPagerControlsBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, DotsIndicator dotsIndicator) {
        super(view, 0, obj);
        this.buttonCreateAccount = materialButton;
        this.buttonLogin = materialButton2;
        this.dotsIndicator = dotsIndicator;
    }
}
