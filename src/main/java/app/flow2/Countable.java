/*
 * Declares a single method that returns a count as an int.
 */
package app.flow2;

public interface Countable {
    int count();
}
