package host

import workflow.view.WorkflowView

/** The launcher's role as the host of its screens; it is the WorkflowView its WorkflowHolder keeps. */
interface ScreenHost : WorkflowView
