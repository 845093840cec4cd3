/*
 * Passes all six arguments unchanged to the runner's recordRenewalBalance and returns whatever
 * that call returns, which may be null.
 */
package app.eligibility

import kotlinx.coroutines.CoroutineScope

import options.OptionItem
import options.OptionSet
import plans.PlanItem
import steps.StepRecord
import steps.StepResult

internal suspend fun CoroutineScope.runPipelineStep(
    repository: PipelineRunner,
    first: PlanItem,
    second: OptionSet,
    context: StepRecord,
    data: Any?,
    record: StepResult,
    listener: OptionItem
): Any? {
    return repository.recordRenewalBalance(first, second, context, data, record, listener)
}
