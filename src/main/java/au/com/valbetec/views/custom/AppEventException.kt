/*
 * Exception type that carries only a message and no other state.
 */
package au.com.valbetec.views.custom

class AppEventException(message:String) : Exception(message)
