/*
 * Checks that StartupOrchestrator runs its processors in milestone order, reports missing user
 * details as an action, and later resumes from the milestone that failed. Each stub processor adds
 * its milestone to ran before running its check, so ran records both the order and how many times
 * each step ran.
 */
package au.com.valbetec.startup

import appstartup.StartupProcessor
import au.com.valbetec.arch.startup.RequiredUserDetail
import au.com.valbetec.arch.startup.StartupAction
import au.com.valbetec.arch.startup.StartupMilestone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupOrchestratorTest {

    @Test
    fun missingDetailsAskForTheFixAndALaterStartResumesAtThatCheck() = runBlocking {
        val missing = listOf(RequiredUserDetail.NAME, RequiredUserDetail.PHONE_NUMBER)
        val ran = mutableListOf<StartupMilestone>()
        var detailsComplete = false
        // Pairs a milestone with a processor that records the run before it calls check(), so a
        // step that throws still shows up in ran.
        fun step(milestone: StartupMilestone, check: () -> Unit = {}) = milestone to object : StartupProcessor {
            override suspend fun checkStartup() {
                ran += milestone
                check()
            }
        }
        val orchestrator = StartupOrchestrator(mapOf(
            step(StartupMilestone.APP_CONFIG),
            step(StartupMilestone.USER_VALIDATION) { if (!detailsComplete) throw AppStartupExceptions.MissingUserDetails(missing) },
            step(StartupMilestone.USER_ACTION),
        ))

        // The first run stops at USER_VALIDATION, whose thrown MissingUserDetails comes out as a
        // UserDetailFixRequired event with the same list.
        orchestrator.start(null, true)
        assertEquals(StartupAction.UserDetailFixRequired(missing), orchestrator.startupEvents.first())

        detailsComplete = true
        // The details are now complete. The expected ran list shows APP_CONFIG once and
        // USER_VALIDATION twice, so this second start must begin at the failed check and not at
        // the first milestone.
        orchestrator.start(null, false)
        assertEquals(StartupAction.StartupFinished(null), orchestrator.startupEvents.first())
        assertEquals(
            listOf(StartupMilestone.APP_CONFIG, StartupMilestone.USER_VALIDATION, StartupMilestone.USER_VALIDATION, StartupMilestone.USER_ACTION),
            ran,
        )
    }
}
