/*
 * Three input modes: default, user input, and preventing user input.
 */
package app.ui;

public enum UserInputMode {

    Default,
    UserInput,
    PreventUserInput
}
