package app.flow4

import android.view.View
import app.databinding2.AbstractTextInputBinding
import app.ui.banks.BankClickDispatcher
import au.com.valbetec.R
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel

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
            // state.
            setOnClickListener(ClickDispatcher(viewState, this@renderPromoState, promoInputViewBinding, 0))
        }

        promoInputViewBinding.inputField.addTextChangedListener(
            PromoTextWatcher(promoInputViewBinding, 0)
        )
        promoInputViewBinding.primaryButton.run {
            // The primary button can be used only once a promotion is present.
            isEnabled = (viewState.promotion != null)
            setOnClickListener(BankClickDispatcher(2, this@renderPromoState, viewState))
        }
}
