/*
 * Final subclass that ends the ComparableMaxHelper chain and adds no members.
 */
package app.util.ordering

internal class ComparableMaxHelperImpl : ComparableMaxHelperBase()
