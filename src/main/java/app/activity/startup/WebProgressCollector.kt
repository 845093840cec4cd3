package app.activity.startup

import androidx.core.view.isVisible
import app.binding2.AbstractWebViewBinding
import au.com.valbetec.views.activities.WebActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The web page screen's progress step (MultiWebChromeClient's WebActivity branch): shows the page's
 * load progress (0 to 100) on the progress bar and hides the bar once the page has loaded, as the
 * web view fragment's ProgressBarCoroutine does.
 */
class WebProgressCollector(
    private val progress: Int,
    private val binding: AbstractWebViewBinding,
    private val activity: WebActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.progressBar.setProgress(progress, true)
        if (progress == 100) {
            binding.progressBar.isVisible = false
        }
    }
}
