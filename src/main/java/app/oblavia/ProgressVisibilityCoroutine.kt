package app.oblavia

import android.view.View
import app.databinding2.ProgressContainerBinding
import kotlinx.coroutines.CoroutineScope

/** The landing page is blank while it routes: its loader shows (the loader's view is optional). */
class ProgressVisibilityCoroutine(private val binding: ProgressContainerBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.progressLoader?.root?.visibility = View.VISIBLE
    }
}
