// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (com/talsano/.../date/micro/MicroDateView.bind): the date question's binding data (the date the
// wheels start on, null: today) and its comment field's label, hint, visibility and text.
package microdate

import java.util.Date

class ActiveEvent(
    val date: Date?,
    val label: String,
    val hint: String,
    val isVisible: Boolean,
    val value: String,
)

typealias CommentCallback = (String) -> Unit
