/*
 * Applies the block to a new MultipleChoiceBuilder and returns the builder without building it.
 */
package app.flow2

fun buildMultipleChoice(block: MultipleChoiceBuilder.() -> Unit): MultipleChoiceBuilder =
    MultipleChoiceBuilder().apply(block)
