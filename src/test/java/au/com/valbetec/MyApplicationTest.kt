package au.com.valbetec

import android.app.Application
import app.bank.linking.TrackingApplication
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.airbnb.mvrx.Mavericks
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sdk.SdkRegistry
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun applicationStartsItsParentThenKoinWithItsContext() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is MyApplication)
        assertSame(application, GlobalContext.get().get<Application>())
        assertSame(Intercom.client(), GlobalContext.get().get<Intercom>())
        // Its parent ran first: the static application, and Mavericks' factories for the screens' view models.
        assertSame(application, TrackingApplication.DEFAULTS.requireApplicationContext())
        assertTrue(Mavericks.viewModelDelegateFactory is DefaultViewModelDelegateFactory)
        // The engagement SDK was set up after Koin: its default instance carries the app id setting.
        assertTrue(SdkRegistry.client!!.meta.instanceId.startsWith(application.getString(R.string.moengage_app_id)))
    }
}
