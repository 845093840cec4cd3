/*
 * Resolves a string identifier to a FragmentContainerType by delegating to an EnumResolver built
 * over every value of that enum.
 */
package app.flow2

import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import au.com.valbetec.arch.view.FragmentContainerType

class FragmentContainerResolver : ElementFinder {
    private val containers = EnumResolver<FragmentContainerType>(FragmentContainerType.values(), FragmentContainerType.DIALOG)
    override fun findElement(identifier: String) =
        containers.findByIdentifier(identifier)
}
