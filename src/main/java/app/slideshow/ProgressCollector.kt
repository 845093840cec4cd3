/*
 * Suspends while handing each page the pager's selection flow emits to the progress bar's
 * onProgressChanged.
 */
package app.slideshow

import databinding.SlideShowTutorialBinding as PayToAgreementRequest

suspend fun ProgressCollector(binding: PayToAgreementRequest) {
    binding.progressBar.let { progressBar ->
        binding.viewPager.pageSelectionFlow.collect(progressBar::onProgressChanged)
    }
}
