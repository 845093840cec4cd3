/*
 * Abstract binding base that keeps three rows, each an AppCompatImageView icon paired with a
 * MaterialTextView text, as final fields. BankTransferDetailsBinding fills them with its account
 * name, account number and BSB rows, in that order, passing each row's copy icon with its text.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public abstract class CopyRowsBaseBinding extends ViewBinding
{

    public final AppCompatImageView firstIcon;
    public final MaterialTextView firstText;

    public final AppCompatImageView secondIcon;
    public final MaterialTextView secondText;

    public final AppCompatImageView thirdIcon;
    public final MaterialTextView thirdText;

    public CopyRowsBaseBinding
    (
        final Object component
        , final View root
        , final AppCompatImageView firstIcon
        , final MaterialTextView firstText
        , final AppCompatImageView secondIcon
        , final MaterialTextView secondText
        , final AppCompatImageView thirdIcon
        , final MaterialTextView thirdText
    )
    {
        // Root and component go to ViewBinding first, as Java requires of a super call, and the
        // six row fields are assigned after it.
        super(root, 0, component);

        this.firstIcon = firstIcon;
        this.firstText = firstText;

        this.secondIcon = secondIcon;
        this.secondText = secondText;

        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
    }


}
