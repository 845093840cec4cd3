package di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The qualifier lookups of the definition bodies (au/com/valbetec/ServiceDefinitions). */
object DefinitionQualifiers {
    /**
     * Koin's named([name]); the definition's scope and parameters must be there, as the DSL's
     * receiver and argument always are.
     */
    @JvmStatic
    fun checkedNamed(scope: Any?, scopeName: String, parameters: Any?, parametersName: String, name: String): Qualifier {
        requireNotNull(scope) { scopeName }
        requireNotNull(parameters) { parametersName }
        return named(name)
    }
}
