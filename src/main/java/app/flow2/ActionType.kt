package app.flow2

/**
 * What a dialog's choice or action is (the input types of an alert, the items of a menu or a
 * multiple-choice list): a marker the dialogs take as their result type.
 */
interface ActionType
