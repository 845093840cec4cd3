/*
 * Tests that inflating view_pin_lock through DataBindingUtil yields a PinLockBinding whose
 * keyBoard is a KeyBoardBinding, so the app's mapper resolves both the layout and its include.
 */
package au.com.valbetec

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import app.databinding.KeyBoardBinding
import app.databinding.PinLockBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun anAppLayoutInflatesToItsBindingWithItsInclude() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // No parent and no attaching: the binding's root view stands alone.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_pin_lock, null, false)

        assertTrue(binding is PinLockBinding)
        assertTrue((binding as PinLockBinding).keyBoard is KeyBoardBinding)
    }
}
