package app.flow2;

/**
 * Single yes-or-no check of the implementer's current state; no reason is reported.
 */
public interface Validatable {

    boolean isValid();

}
