package logging

/** The context a replay value is written with, under the name the value helpers import. */
typealias ILogger = app.replay.serial.SerializeContext
