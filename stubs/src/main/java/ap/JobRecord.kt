// Stand-in for the engagement SDK's background job (MoEngage, not served by the registry): a tag, whether
// it may run alongside a job with the same tag, and the work.
package ap

class JobRecord(val tag: String, val isSynchronous: Boolean, val runnable: Runnable)
