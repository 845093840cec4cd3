/*
 * Returns a copy with the count incremented and the last time replaced, leaving the first time
 * unchanged.
 */
@file:JvmName("ActiveEventHistoryKt")

package com.talsano.surveys.entities.models

fun ActiveEventHistory.updatedWithNewOccurrence(invokeTimeMs: Long): ActiveEventHistory = copy(
    occurrenceCount = occurrenceCount + 1,
    lastOccurrenceMs = invokeTimeMs,
)
