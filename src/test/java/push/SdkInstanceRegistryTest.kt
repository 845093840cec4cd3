/*
 * Checks that SdkInstanceRegistry keys its objects by instance id. Two SdkInstance objects with
 * the id "app-1" get the very same repository and controller, and "app-2" gets different ones. The
 * repository lookup takes the Robolectric application context; the controller lookup takes only
 * the instance.
 */
package push

import model.InstanceMeta
import model.SdkInstance
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkInstanceRegistryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun oneRepositoryAndOneControllerPerInstanceId() {
        val first = SdkInstance(InstanceMeta("app-1"))
        val sameId = SdkInstance(InstanceMeta("app-1"))
        val other = SdkInstance(InstanceMeta("app-2"))

        // assertSame compares references, so a later lookup must return this exact object, not an
        // equal copy.
        val repository = SdkInstanceRegistry.getComponent(context, first)

        assertSame(repository, SdkInstanceRegistry.getComponent(context, sameId))
        assertNotSame(repository, SdkInstanceRegistry.getComponent(context, other))
        assertSame(SdkInstanceRegistry.getController(first), SdkInstanceRegistry.getController(sameId))
        assertNotSame(SdkInstanceRegistry.getController(first), SdkInstanceRegistry.getController(other))
    }
}
