// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the eleven NPS answers, 0 to 10 (app/survey/Nps*).
package com.talsano.surveys.entities.models

enum class TalsanoNpsAnswerOption(val value: Int) {
    Zero(0), One(1), Two(2), Three(3), Four(4), Five(5), Six(6), Seven(7), Eight(8), Nine(9), Ten(10);

    companion object {
        /** The portrait grid lists every answer in order, six a row. */
        val portraitHorizontalAnswers: List<TalsanoNpsAnswerOption> get() = entries
    }
}
