/*
 * Empty marker interface over two type parameters; it declares no members.
 */
package app.lazy

interface Memo<K, V>
