/*
 * Marks whether an InputUpdate came from code, its default, or from the user.
 */
package au.com.valbetec.arch.state

enum class InputUpdateSource {
    CODE,
    USER
}
