/*
 * Holds a WorkflowView in a private field and declares nothing else.
 */
package workflow.view

class WorkflowHolder(private val mWorkflowView: WorkflowView)
