package app.pair

/**
 * Two values taken together (a first and a second colour of a gradient, for example).
 */
typealias ValuePair<A, B> = Pair<A, B>
