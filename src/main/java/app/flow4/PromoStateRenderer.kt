package app.flow4

import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.databinding2.AbstractTextInputBinding
import app.profile.delete.ViewStateReducer
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import au.com.valbetec.tracking.ActionNames
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// The text watcher most recently added to each promo input field.
private val promoTextWatchers = WeakHashMap<View, WeakReference<TextWatcher>>()

suspend fun EnterPromoCodeFragment.renderPromoState(
    viewState: EnterPromoViewModel.State,
    promoInputViewBinding: AbstractTextInputBinding
) {
        // Shows at most one promotion. With none, the list is empty and hidden.
        val promotions = viewState.promotion?.let { listOf(it) } ?: emptyList()
        adapter.submitList(promotions)
        promoInputViewBinding.recyclerView.visibility =
            if (promotions.isNotEmpty()) View.VISIBLE else View.GONE

        promoInputViewBinding.secondaryButton.run {
            // The secondary button applies a code when none is set and clears it otherwise.
            setText(
                when (viewState.promotion) {
                    null -> R.string.button_apply_promo
                    else -> R.string.button_clear_promo
                }
            )
            // setOnClickListener replaces the previous listener, so clicks use this render's
            // state (what ClickDispatcher kind 0 stood for).
            setOnClickListener {
                if (viewState.promotion == null) {
                    val code = promoInputViewBinding.inputField.text.toString()
                    launchInScope { applyPromoCodeAction(code) }
                } else {
                    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CLEAR_PROMO_CODE)))
                    promoInputViewBinding.inputField.text?.clear()
                    viewModel.dispatch(ViewStateReducer.promoStateCleared)
                }
            }
        }

        // Any text, even whitespace, enables the apply button (PromoTextWatcher kind 0).
        promoTextWatchers.remove(promoInputViewBinding.inputField)?.get()?.let {
            promoInputViewBinding.inputField.removeTextChangedListener(it)
        }
        promoTextWatchers[promoInputViewBinding.inputField] = WeakReference(
            promoInputViewBinding.inputField.doAfterTextChanged {
                promoInputViewBinding.secondaryButton.isEnabled = !it.isNullOrEmpty()
            }
        )
        promoInputViewBinding.primaryButton.run {
            // The primary button can be used only once a promotion is present; it adds the applied
            // code (BankClickDispatcher kind 2).
            isEnabled = (viewState.promotion != null)
            setOnClickListener { launchInScope { addPromoCodeAction(viewState.appliedPromoCode) } }
        }
}
