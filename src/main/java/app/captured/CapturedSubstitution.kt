/*
 * Wraps another TypeSubstitution so that each projection it maps for a key is passed through
 * CapturedTypes.createCapturedIfNeeded, together with the key's type parameter when it has one.
 * Every other query goes straight to the wrapped substitution. The exception is
 * approximateContravariantCapturedTypes, which returns the approximate flag given to the
 * constructor.
 */
package app.captured

import annotations.Annotations
import capture.CapturedTypes
import descriptors.TypeParameterDescriptor
import types.KotlinType
import types.TypeProjection
import types.TypeSubstitution
import types.Variance

/**
 * Delegates to [substitution] and captures the projections it returns.
 *
 * @property approximate returned from [approximateContravariantCapturedTypes].
 */
class CapturedSubstitution(@JvmField val substitution: TypeSubstitution, @JvmField val approximate: Boolean) : TypeSubstitution() {
    override fun approximateCapturedTypes(): Boolean {
        return substitution.approximateCapturedTypes()
    }

    override fun approximateContravariantCapturedTypes(): Boolean {
        return approximate
    }

    override fun filterAnnotations(annotations: Annotations): Annotations {
        return substitution.filterAnnotations(annotations)
    }

    override fun get(key: KotlinType): TypeProjection? {
        val argument = substitution.get(key)
        if (argument != null) {
            // The safe cast gives null when the key's constructor is not declared by a type
            // parameter, and that null is passed on to createCapturedIfNeeded.
            val declarationDescriptor = key.getConstructor().getDeclarationDescriptor() as? TypeParameterDescriptor
            return CapturedTypes.createCapturedIfNeeded(argument, declarationDescriptor)
        }
        // A key the wrapped substitution does not map stays unmapped here, so nothing is captured
        // for it.
        return null
    }

    override fun isEmpty(): Boolean {
        return substitution.isEmpty()
    }

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
        return substitution.prepareTopLevelType(topLevelType, position)
    }
}
