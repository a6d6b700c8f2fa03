/*
 * Single-method callback that receives the new Boolean value whenever the alive state changes.
 */
package account.state

fun interface AliveListener {
    fun onAliveChanged(alive: Boolean)
}
