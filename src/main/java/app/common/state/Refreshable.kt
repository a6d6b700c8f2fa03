/*
 * Contract pairing a refresh action with a readable enabled flag.
 */
package app.common.state

interface Refreshable {

    val isEnabled: Boolean

    fun refresh()
}
