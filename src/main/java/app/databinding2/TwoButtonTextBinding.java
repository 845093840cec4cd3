package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Base for two buttons and two texts. All four fields are final, set once in the constructor and
 * stored as given.
 */
public abstract class TwoButtonTextBinding extends ViewBinding {
  @SuppressWarnings("WeakerAccess") public final MaterialButton primaryButton;
  @SuppressWarnings("WeakerAccess") public final MaterialButton secondaryButton;
  /**
   * The annotation applies to primaryText below; the blank line does not detach it.
   */
  @SuppressWarnings("WeakerAccess")

  public final MaterialTextView primaryText;
  @SuppressWarnings("WeakerAccess")
  public final MaterialTextView secondaryText;

  public TwoButtonTextBinding(
      final Object obj, final View view, final MaterialButton primaryButton,
      final MaterialButton secondaryButton, final MaterialTextView primaryText,
      final MaterialTextView secondaryText) {
    super(view, 0, obj);

    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
