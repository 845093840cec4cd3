// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// what the CSAT view hands its answer taps to (MicroCsatFragment; AnswerSelectTask casts to it).
package microcsat

interface ApprovedState
