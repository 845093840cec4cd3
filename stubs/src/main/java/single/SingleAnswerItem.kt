// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers
// (MicroAnswersAdapter's single mode; the single-choice screen is not in the tree): one option.
package single

class SingleAnswerItem(
    val title: String,
    val commentAvailable: Boolean,
    val commentLabel: String,
    val commentHint: String,
    var comment: String,
    var checked: Boolean,
)
