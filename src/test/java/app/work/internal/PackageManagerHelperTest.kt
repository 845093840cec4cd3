/*
 * Tests PackageManagerHelper.setComponentEnabled on WebActivity, reading back the setting
 * Robolectric's package manager records; each test starts from that component's default state.
 */
package app.work.internal

import android.content.ComponentName
import android.content.pm.PackageManager
import au.com.valbetec.views.activities.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackageManagerHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val component = ComponentName(context, WebActivity::class.java.name)
    /**
     * DEFAULT here means no explicit setting has been written.
     */
    private fun state() = context.packageManager.getComponentEnabledSetting(component)

    @Test
    fun enablingAndDisablingWriteTheComponentsState() {
        // Enabling then disabling writes ENABLED and then DISABLED.
        PackageManagerHelper.setComponentEnabled(context, WebActivity::class.java, true)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state())

        PackageManagerHelper.setComponentEnabled(context, WebActivity::class.java, false)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state())
    }

    @Test
    fun aComponentInItsDefaultStateCountsAsDisabled() {
        PackageManagerHelper.setComponentEnabled(context, WebActivity::class.java, false)
        // Already disabled: nothing is written, so the component keeps its default state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state())
    }
}
