package app.position

/**
 * A named key that position values are looked up by (written from MagnifierConstants, which
 * makes the one shared key).
 */
class PositionKey(val name: String)
