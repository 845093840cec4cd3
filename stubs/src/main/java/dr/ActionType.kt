// Stand-in for the engagement SDK's in-app action kinds (MoEngage, not served by the registry); the tree
// names only DISMISS.
package dr

enum class ActionType { DISMISS }
