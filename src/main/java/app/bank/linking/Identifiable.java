package app.bank.linking;

/**
 * Something with a string identifier, such as a slide show's button name used for tap tracking.
 */
public interface Identifiable {

    String getIdentifier();

}
