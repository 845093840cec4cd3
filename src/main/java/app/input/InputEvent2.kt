package app.input

/**
 * The input event an edge handler is built for (GestureHandlerFactory.createEdgeHandler); no
 * caller names a member.
 */
interface InputEvent2
