/*
 * Other's properties come first, with duplicates dropped: [a,b] merged with other [b,c] gives
 * [b,c,a].
 */
@file:JvmName("EventSuggestionKt")

package com.talsano.surveys.entities.models

internal fun EventSuggestion.withMergedPropertiesFrom(other: EventSuggestion): EventSuggestion =
    copy(
        properties = (other.properties + properties).distinct(),
    )
