/*
 * Reads the rating from the page's arguments and the message from the promo input's text, then
 * launches the feedback submit lambda with both on the view model's state queue.
 */
package app.lending.dashboard

import au.com.valbetec.home.lending.LendingFeedbackPage
import au.com.valbetec.home.lending.LendingFeedbackPageArgs
import app.databinding2.PromoInputBaseBinding

suspend fun SubmitFeedbackCoroutine(page: LendingFeedbackPage, binding: PromoInputBaseBinding) {
    val viewModel2 = page.viewModel;
    val rating = page.args.rating;
    val message = binding.promoInput.text.toString();
    viewModel2.launchInContext(viewModel2.stateQueue, SubmitFeedbackLambda(viewModel2, rating, message));
}
