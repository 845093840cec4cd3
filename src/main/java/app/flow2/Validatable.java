package app.flow2;

/**
 * Single yes-or-no check of the implementer's current state; no reason is reported.
 * The screens implement it as their back-press handler (true: consumed), the BackPressHandler that
 * BaseScreenFragment registers a screen's back callback for.
 */
public interface Validatable extends BackPressHandler {

    boolean isValid();

    @Override
    default boolean onBackPressed() {
        return isValid();
    }
}
