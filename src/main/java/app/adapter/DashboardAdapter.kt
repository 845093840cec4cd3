package app.adapter

/** The row list adapter under the name the multiple-choice dialog imports. */
typealias DashboardAdapter = adapters.DashboardAdapter
