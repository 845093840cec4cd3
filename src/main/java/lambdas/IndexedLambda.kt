package lambdas

import v7.r0_2

/** The merged lambda FlowStateMapper's kind 1 names; its kind 15 reads a multicast's cached page event. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IndexedLambda(captured: Any?, index: Int): () -> Any? = { (captured as r0_2).b.cachedEvent }
