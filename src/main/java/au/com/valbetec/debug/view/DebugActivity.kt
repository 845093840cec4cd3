/*
 * Hosts the debug layout: StatefulScreen gets the nav_host_fragment id, and onCreate sets
 * debug_activity via data binding after the base onCreate.
 */
package au.com.valbetec.debug.view

import android.os.Bundle
import au.com.valbetec.R
import app.flow2.StatefulScreen
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class DebugActivity : StatefulScreen(R.id.nav_host_fragment) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.debug_activity)
    }
}
