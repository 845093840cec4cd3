// Stand-in for the engagement SDK's integration kinds (MoEngage, not served by the registry).
package integration

enum class SyncMode { NONE, SEGMENT }
