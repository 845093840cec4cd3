/*
 * Type constructor for a captured projection: it declares no parameters, has no declaration
 * descriptor and is not denotable. Its single supertype depends on the projection kind. Its
 * built-ins are taken from the projected type's constructor.
 */
package app.captured

import builtins.KotlinBuiltIns
import checker.NewCapturedTypeConstructor
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import types.KotlinType
import types.TypeProjection
import types.Variance

/**
 * Type constructor of a captured type projection.
 */
class CapturedTypeConstructor(@JvmField val projection: TypeProjection) :
    TypeConstructor {
    @JvmField
    var memberScope: NewCapturedTypeConstructor? = null

    init {
        projection.getProjectionKind()
    }

    override fun getProjection(): TypeProjection {
        return projection
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList()
    }

    override fun getSupertypes(): Collection<KotlinType> {
        val superType: KotlinType
        // An out projection such as out String gives that type, String, as the only supertype. An
        // in projection, an invariant projection or any other kind falls back to nullable Any.
        if (projection.getProjectionKind() === Variance.OUT_VARIANCE) {
            superType = projection.getType()
        } else {
            superType = getBuiltIns().getNullableAnyType()
        }
        return listOf(superType)
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return null
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        // Because built-ins are read through the projected type, getSupertypes also depends on it
        // for every kind except out.
        return projection.getType().getConstructor().getBuiltIns()
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
