package parameters

/** Koin's definition parameters, under the name the definition bodies import. */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
