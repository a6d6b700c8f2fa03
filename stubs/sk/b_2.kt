// Stand-in for the Lanmetix SDK (not served): the variation of a feature given to the visitor.
package sk

/** A feature variation, known by its name. */
data class b_2(val name: String)
