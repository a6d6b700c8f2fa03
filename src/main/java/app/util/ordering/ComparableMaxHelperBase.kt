/*
 * Open subclass of ComparableMaxHelper that adds no members of its own.
 */
package app.util.ordering

internal open class ComparableMaxHelperBase : ComparableMaxHelper()
