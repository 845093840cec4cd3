package clickable

import common.ClickableKind

/** Views of a screen that act as one kind of control (written from its caller, the consent-revoked blocker). */
data class ClickableViewGroup(val kind: ClickableKind, val viewIds: List<Int>)
