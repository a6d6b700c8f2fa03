/*
 * Abstract Collection<Any> base with no members of its own, so subclasses implement size,
 * contains, iterator and the rest.
 */
package app.collection

abstract class ObjectCollection : Collection<Any>
