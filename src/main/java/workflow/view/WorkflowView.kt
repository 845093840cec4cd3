package workflow.view

/** A screen that hosts a workflow (the launcher, through WorkflowHolder). */
interface WorkflowView
