package xw

/** A state that orders itself against another (ServiceDefinitions2's comparator, kind 23; written from it). */
interface ComparableState : Comparable<ComparableState>

/** The order of two states (nulls first), as the stdlib's compareValues gives it. */
fun compareStates(a: ComparableState?, b: ComparableState?): Int? = compareValues(a, b)
