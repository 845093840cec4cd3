package ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import au.com.valbetec.R

/** Opens the app's store page (R.string.link_playstore), as the force-update button does. */
fun Activity.updateApp() {
    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.link_playstore))))
}
