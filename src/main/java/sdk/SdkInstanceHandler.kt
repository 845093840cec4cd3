package sdk

/** The replay JSON writer under the name the value helpers import. */
typealias SdkInstanceHandler = ep.SdkInstanceHandler
