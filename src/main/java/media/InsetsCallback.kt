package media

/**
 * The role InsetsPaddingListener plays besides androidx.core's OnApplyWindowInsetsListener: a
 * listener that turns window insets into padding. Written from that class, its only user; it adds
 * no members.
 */
interface InsetsCallback
