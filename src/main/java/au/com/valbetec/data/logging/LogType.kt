/*
 * Declares three log levels, INFO, DEBUG and ERROR, as fixed values.
 */
package au.com.valbetec.data.logging

enum class LogType {
    INFO,
    DEBUG,
    ERROR
}
