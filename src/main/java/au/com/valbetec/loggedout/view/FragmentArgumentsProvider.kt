/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when it
 * has none; index is only stored.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
    val index: Int
): () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
