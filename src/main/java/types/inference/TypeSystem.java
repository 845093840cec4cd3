/*
 * Gathers type queries behind one interface whose parameters are mostly the marker types
 * ReferredState, BoundType, ClassTypeBound, TypeBound, ParameterizedBound and NotStartedState,
 * plus Column and EventDelayTrigger values. Its methods fall into predicates, index-taking
 * accessors, conversions that return Bound, TypeSet or Type, and four void methods whose effect
 * lies wholly in the implementation.
 */
package types.inference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import checker.ClassKind;
import checker.TypeHierarchy;

import app.captured.TypeConstructor;

import types.AnalyticsService;
import types.Bound;
import types.BoundSet;
import types.CashOutConfirmation;
import types.LandingMilestoneProcessor;
import types.Type;
import types.TypeSet;
import types.TypeVariable;

/**
 * Defines the logic for type inference.
 */
public interface TypeSystem {
    Bound getExactBound(ParameterizedBound bound);

    Bound getLowerBound(ReferredState type);

    TypeSet canonicalize(Type type);

    boolean hasRecursiveBound(BoundType type);

    /**
     * The interface sets no index range here or in the other index-taking methods; valid bounds
     * depend on the implementation.
     */
    Type getTypeArgument(BoundType type, int index);

    boolean isWildcard(NotStartedState type);

    boolean isErroneous(ReferredState type);

    Bound getUpperBound(ReferredState type);

    TypeVariable getTypeVariable(ReferredState type);

    CashOutConfirmation getSupertypeList(BoundType type);

    TypeHierarchy getTypeHierarchy(BoundType type);

    boolean isRaw(NotStartedState type);

    BoundSet getIncorporatedBounds(ParameterizedBound bound);

    Bound getErasure(ReferredState type);

    Column getParameterOf(NotStartedState type, int index);

    ClassKind getClassKind(ClassTypeBound type);

    void markResolved(BoundType type);

    boolean isCaptured(NotStartedState type);

    /**
     * Takes an EventDelayTrigger, which TypedArrayList implements, so such a list can be passed
     * here and to countArguments.
     */
    Type getArgumentAt(EventDelayTrigger type, int index);

    boolean isIntersection(NotStartedState type);

    /**
     * Returns nothing, like markResolved, clearCache and normalizeInPlace, so its effect lives in
     * the implementation rather than in a return value.
     */
    void replaceBound(BoundType type, NotStartedState bound);

    Type fromNative(TypeConstructor type);

    boolean isFunctional(ClassTypeBound type);

    AnalyticsService getSubstitution(ReferredState type);

    boolean isProper(BoundType type);

    boolean isUnion(NotStartedState type);

    boolean isSpecialType(ReferredState type);

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    TypeSet joinAll(ArrayList types);

    Variance getKindOf(Type type);

    boolean isNullable(ReferredState type);

    /**
     * The raw Collection and List returns here and in getAllBounds, getSubTypes and getSupertypes
     * carry no element type, so callers must cast.
     */
    Collection listBounds(BoundType type);

    boolean isDefinitelyNotNull(NotStartedState type);

    boolean containsAllOf(TypeSet types);

    ReferredState unwrap(ReferredState type);

    boolean isTypeParameterBounded(NotStartedState type);

    /**
     * This method and isSameClass take two arguments of one marker type, so mixed kinds cannot be
     * compared through them.
     */
    boolean areEquivalent(NotStartedState first, NotStartedState second);

    List getAllBounds(ReferredState type);

    TypeSet getClassifier(ClassTypeBound type);

    int countArguments(EventDelayTrigger type);

    boolean isAbstract(BoundType type);

    boolean isAnnotated(Type type);

    TypeSet getComponent(ReferredState type);

    boolean isSameClass(BoundType first, BoundType second);

    boolean isFinal(ClassTypeBound type);

    BoundType getWithoutNullability(BoundType type);

    List getSubTypes(NotStartedState type);

    Bound getBoundOf(TypeBound type);

    Bound withNullability(BoundType type, boolean nullable);

    Variance getVarianceOf(Column column);

    Type getParameter(ReferredState type, int index);

    void clearCache(ReferredState type);

    Bound getSelfBound(ParameterizedBound bound);

    int getDepth(NotStartedState type);

    boolean isParameterized(BoundType type);

    ClassTypeBound getRawType(BoundType type);

    int getArity(ReferredState type);

    LandingMilestoneProcessor getProjection(ReferredState type);

    EventDelayTrigger asArgumentList(BoundType type);

    boolean isCompatibleWith(Column type, NotStartedState other);

    AnalyticsService getSubstitutionMap(BoundType type);

    boolean isDenotable(BoundType type);

    Bound getBoundSetOf(BoundType type);

    void normalizeInPlace(BoundType type);

    InferenceMode getConstraints(ClassTypeBound type);

    Collection getSupertypes(NotStartedState type);
}
