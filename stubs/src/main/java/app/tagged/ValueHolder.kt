// Stand-in for an SDK value holder (not served by the registry), under the name app/action/CallbackRunnable
// reads a value from.
package app.tagged

class ValueHolder(val value: Any?)
