package ui

import androidx.fragment.app.FragmentActivity

/** Leaves the registration the launcher shows (tag "fragment_rego") by popping it off the back stack. */
fun FragmentActivity.dismissRegistration() {
    supportFragmentManager.popBackStack()
}
