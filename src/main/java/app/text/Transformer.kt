package app.text

/**
 * A label and its value, e.g. a card's "Durée" and "4 semaines": the Kotlin Pair under the name
 * its callers use.
 */
typealias Transformer<A, B> = Pair<A, B>
