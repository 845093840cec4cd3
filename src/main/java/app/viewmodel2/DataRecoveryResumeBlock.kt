package app.viewmodel2

/**
 * What the new number's code screen runs once its SMS is sent (resumeDataRecoveryVerification, its
 * one caller, which fixes no work for it). The screen's SMS auto-read listener is not here: the
 * fragment's onCreate starts it, once.
 */
class DataRecoveryResumeBlock(private val viewModel: DataRecoveryFlowViewModel) : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
