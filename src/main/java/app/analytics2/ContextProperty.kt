/*
 * Groups a set of properties with a persistence flag, off by default, and a collection of event
 * names, empty by default.
 */
package app.analytics2

data class ContextProperty(
    val properties: Set<Property>,
    val persistent: Boolean = false,
    val eventNames: Collection<String> = emptyList()
) {


}
