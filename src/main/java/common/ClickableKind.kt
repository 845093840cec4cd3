package common

/** What a clickable view is (written from its caller, the consent-revoked blocker). */
enum class ClickableKind { BUTTON }
