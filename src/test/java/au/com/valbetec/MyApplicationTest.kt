package au.com.valbetec

import android.app.Application
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun applicationStartsKoinWithItsContext() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is MyApplication)
        assertSame(application, GlobalContext.get().get<Application>())
        assertSame(Intercom.client(), GlobalContext.get().get<Intercom>())
    }
}
