/*
 * Finds the startup processor registered for one milestone and suspends until its checkStartup
 * finishes.
 */
package app.startup

import au.com.valbetec.arch.startup.StartupMilestone
import au.com.valbetec.startup.StartupOrchestrator

class RunMilestoneProcessor(
    private val registry: StartupOrchestrator,
    private val milestone: StartupMilestone
) {

    suspend operator fun invoke() {
        // A milestone with no entry fails at once with an IllegalArgumentException naming it,
        // rather than being skipped.
        val processor = registry.processorMap[milestone] ?: throw IllegalArgumentException("Missing startup processor for milestone ${milestone.name}")
        processor.checkStartup()
    }
}
