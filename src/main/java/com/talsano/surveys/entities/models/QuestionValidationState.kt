package com.talsano.surveys.entities.models

/**
 * Represents the question state in relation to allowing the user to submit their answer.
 */
data class QuestionValidationState(
    val isSuccess: Boolean,
    val hideDefaultSubmitButton: Boolean
)
