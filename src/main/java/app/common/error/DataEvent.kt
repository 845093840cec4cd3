package app.common.error

/** An event posted on the GlobalEventBus (PrimaryVariant, SecondaryVariant, ActionEvent, ...). */
abstract class DataEvent
