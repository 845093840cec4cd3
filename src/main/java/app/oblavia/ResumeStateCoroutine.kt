package app.oblavia

suspend fun OblaViaBaseFragment.resumeStateCoroutine() {
    // Completes the initial sync when the screen resumes.
    viewModel2.completeInitialSync()
}
