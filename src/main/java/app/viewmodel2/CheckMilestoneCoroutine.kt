package app.viewmodel2

import au.com.valbetec.commonviews.forms.view.DynamicFormFragment

/**
 * Submits the form of the fragment's milestone and advances the recovery flow when it succeeded.
 */
fun checkMilestone(fragment: DynamicFormFragment): suspend (Unit) -> Unit = {
  val submitted = with(fragment.viewModel) { fragment.args.milestone.submitFormIfValid() }
  if (submitted) {
    // A false result, including an invalid or absent form, keeps the user on this form.
    fragment.viewModel.advance(fragment.args.milestone)
  }
}
