package app.util.ordering

/**
 * Root of the ComparableMaxHelper hierarchy; open so it can be extended, with no members of its own.
 */
internal open class BaseComparisons
