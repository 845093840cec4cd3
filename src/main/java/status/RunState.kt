package status

import androidx.work.WorkInfo

/** The state of a unit of work (WorkManager's). */
typealias RunState = WorkInfo.State
