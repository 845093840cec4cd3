/*
 * A menu provider for the reset-password screen. It adds no items and only handles the home (Up)
 * button, by navigating up in the fragment's nav controller.
 */
package au.com.valbetec.loggedout.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

class FormResetPasswordMenuProvider(private val password: FormResetPassword): MenuProvider {
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        return
    }

    override fun onPrepareMenu(menu: Menu) {
        return
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true for home marks the event as consumed. Other items return false, leaving
        // them for other handlers.
        val isResult = menuItem.itemId == android.R.id.home
        if (isResult) androidx.navigation.fragment.NavHostFragment.findNavController(password).navigateUp()
        return isResult
    }

    override fun onMenuClosed(menu: Menu) {
        return
    }
}
