package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import au.com.valbetec.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyBoardBindingTest {

    @Test
    fun bindingHoldsTheViewsOfItsLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val root = inflater.inflate(R.layout.view_key_board, null, false)

        val binding = KeyBoardBinding(root)

        assertSame(root.findViewById<View>(R.id.layout_row_one), binding.layoutRowOne)
        assertSame(root.findViewById<View>(R.id.image_view_biometric), binding.imageView)
        assertSame(binding, DataBindingUtil.getBinding<KeyBoardBinding>(root))
    }
}
