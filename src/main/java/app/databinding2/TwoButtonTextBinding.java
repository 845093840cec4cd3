package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Base for two buttons and two texts (the connect-securely screen: set up bank, skip, the cash-out
 * text and "more info"). All four fields are final, set once in the constructor and
 * stored as given.
 */
public abstract class TwoButtonTextBinding extends ViewBinding {
  @SuppressWarnings("WeakerAccess") public final MaterialButton buttonSetUpBank;
  @SuppressWarnings("WeakerAccess") public final MaterialButton buttonSkip;
  /**
   * The annotation applies to primaryText below; the blank line does not detach it.
   */
  @SuppressWarnings("WeakerAccess")

  public final MaterialTextView primaryText;
  @SuppressWarnings("WeakerAccess")
  public final MaterialTextView textViewMoreInfo;

  public TwoButtonTextBinding(
      final Object obj, final View view, final MaterialButton buttonSetUpBank,
      final MaterialButton buttonSkip, final MaterialTextView primaryText,
      final MaterialTextView textViewMoreInfo) {
    super(view, 0, obj);

    this.buttonSetUpBank = buttonSetUpBank;
    this.buttonSkip = buttonSkip;
    this.primaryText = primaryText;
    this.textViewMoreInfo = textViewMoreInfo;
  }
}
