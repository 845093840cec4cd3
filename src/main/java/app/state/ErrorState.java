package app.state;

import au.com.valbetec.arch.state.ErrorInstruction;

/**
 * State that carries an ErrorInstruction, read through getError.
 */
public interface ErrorState extends BaseState {

    ErrorInstruction getError();
}
