package app.binding

import app.bank.linking.TrackingSink

/** The tracking the Flutter hand-off reports through (ServiceDefinitions 21). */
class AnalyticsHolder(val trackingSink: TrackingSink)
