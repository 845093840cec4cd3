/*
 * Abstract binding for a bank-connection screen that stores its connect button, two included
 * three-text rows and three text views in public final fields. Subclasses such as ReviewBinding
 * map these from the inflated layout and drive rebinding of the two rows.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ConnectBankBinding extends ViewBinding {

    public final MaterialButton buttonConnect;
    public final TripleTextBinding bankRowFirst;
    public final TripleTextBinding bankRowSecond;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView textViewMoreInfo;

    /**
     * The connectButton and footerText arguments are stored as buttonConnect and textViewMoreInfo.
     * Every field is assigned once, with no null checks.
     */
    public ConnectBankBinding(Object _bindingComponent, View _root, MaterialButton connectButton, TripleTextBinding bankRowFirst, TripleTextBinding bankRowSecond, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, com.google.android.material.textview.MaterialTextView footerText) {
        super(_root, 2, _bindingComponent);
        this.buttonConnect = connectButton;
        this.bankRowFirst = bankRowFirst;
        this.bankRowSecond = bankRowSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textViewMoreInfo = footerText;
    }
}
