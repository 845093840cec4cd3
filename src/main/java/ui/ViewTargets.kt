package ui

import au.com.valbetec.R

/**
 * The salary details' loading targets: the account list's progress bar, the last pay's submit (its progress
 * bar: the loading view shows only while the submit runs, so the button itself stays shown).
 */
object ViewTargets {
    val progressBarIdThird: (Any) -> Int = { R.id.progress_bar }
    val submitButtonId: (Any) -> Int = { R.id.progress_bar }
}
