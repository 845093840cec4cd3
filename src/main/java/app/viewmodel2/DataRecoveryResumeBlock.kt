package app.viewmodel2

/**
 * What the new number's code screen does once its SMS is sent (resumeDataRecoveryVerification runs
 * it): a code the phone reads by itself goes to the screen (the phone updates' collector, R8's
 * PhoneFlowLambda).
 */
class DataRecoveryResumeBlock(private val viewModel: DataRecoveryFlowViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.listenForAutoRetrievedCode()
}
