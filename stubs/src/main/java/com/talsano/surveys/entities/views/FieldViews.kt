// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// what a form's field views offer the form: their answer, their check (showing its error), and the
// quiet check the submit button follows.
package com.talsano.surveys.entities.views

interface AnswerableView { val answer: String }
interface ValidationView { fun validate(): Boolean }
interface InitialValidationView { fun isInitiallyValid(): Boolean }
