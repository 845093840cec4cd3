package au.com.valbetec

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's Scope.get in the argument order the definition bodies of this package call it
 * (parameters, class, qualifier).
 */
internal fun <T : Any> Scope.get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
    get(clazz, qualifier, parameters)

/** A definition body of this package (ServiceDefinitions) as Koin's definition of the type its registration names. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Function2<Scope, ParametersHolder, Any>.typed(): Definition<T> = this as Definition<T>
