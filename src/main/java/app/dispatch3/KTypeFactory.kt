package app.dispatch3

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** Koin's module builder and Android context lookup, under the names the registrations call. */
object KTypeFactory {
    /** A Koin module whose body is [declaration] (app/setup/FunctionDispatcher's module kinds). */
    @JvmStatic
    fun createModule(declaration: (Module) -> Any?): Module = module { declaration(this) }

    /** The Android context Koin was started with. */
    @JvmStatic
    fun provide(scope: Scope): Context = scope.androidContext()
}
