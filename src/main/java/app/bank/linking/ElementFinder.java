/*
 * Looks up an AnyIdentifiable element by a non-null string key.
 */
package app.bank.linking;

public interface ElementFinder {

    AnyIdentifiable findElement(@org.jetbrains.annotations.NotNull String s);
}
