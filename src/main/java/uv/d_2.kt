package uv

/** A marker the lending eligibility screen carries (written from its use; it adds no behaviour). */
@Target(AnnotationTarget.CLASS)
annotation class d_2
