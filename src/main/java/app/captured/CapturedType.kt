/*
 * Models a captured type: a simple type that carries the projection it was captured from, a
 * constructor, a nullability flag and attributes. It reports no type arguments. Its member scope
 * is an error scope of the captured-type kind, so member lookups on it resolve to errors. Each
 * change of nullability, attributes or refinement builds a new instance that copies the other
 * fields, and the receiver is left unchanged.
 */
package app.captured

import checker.KotlinTypeRefiner
import errors.ErrorScopeKind
import errors.ErrorUtils
import types.inference.ClassTypeBound
import scopes.MemberScope
import types.KotlinType
import types.KotlinTypeConstructor
import types.SimpleType
import types.TypeAttributes
import types.TypeProjection
import types.UnwrappedType

class CapturedType(
    @JvmField
    val typeProjection: TypeProjection,
    @JvmField
    val constructor: TypeConstructor,
    @JvmField
    val isMarkedNullable: Boolean,
    @JvmField
    val attributes: TypeAttributes,
) : SimpleType(), ClassTypeBound {
    override fun getConstructor(): KotlinTypeConstructor {
        return constructor
    }

    override fun isMarkedNullable(): Boolean {
        return isMarkedNullable
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): UnwrappedType {
        // The same instance comes back when nullability already matches. For example, a
        // non-nullable capture asked for false is returned as is, while asking for true gives a
        // copy with isMarkedNullable set to true.
        return if (newNullability == isMarkedNullable) this else CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        return CapturedType(typeProjection, constructor, isMarkedNullable, newAttributes)
    }

    override fun getMemberScope(): MemberScope {
        return ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)
    }

    override fun refineUnwrapped(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        // Only the projection is refined. Constructor, nullability and attributes are carried over
        // unchanged, exactly as in refine below.
        return CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, isMarkedNullable, attributes)
    }

    override fun getArguments(): List<TypeProjection> {
        return emptyList()
    }

    override fun getAttributes(): TypeAttributes {
        return attributes
    }

    override fun makeSimpleNullableAsSpecified(newNullability: Boolean): SimpleType {
        return if (newNullability == isMarkedNullable) this else CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, isMarkedNullable, attributes)
    }

    override fun toString(): String {
        // A nullable capture prints as Captured(<projection>)?, where the projection text comes
        // from the projection's own toString.
        return "Captured(" + typeProjection + ')' + if (isMarkedNullable) "?" else ""
    }
}
