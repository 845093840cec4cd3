/*
 * Immutable pair of a user input mode and the coroutine job held with it.
 */
package app.ui;

import kotlinx.coroutines.Job;

public final class InputModeState {

    public final UserInputMode mode;
    public final Job job;

    public InputModeState(UserInputMode userInputMode, Job job) {
        this.mode = userInputMode;
        this.job = job;
    }
}
