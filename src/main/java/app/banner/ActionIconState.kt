/*
 * Models an action icon as either Normal or InAction, each carrying the themed colour used to tint
 * it.
 */
package app.banner

import app.theme2.ThemedColor

sealed class ActionIconState(open val iconColor: ThemedColor) {

  data class Normal(override val iconColor: ThemedColor) : ActionIconState(iconColor)

  data class InAction(override val iconColor: ThemedColor) : ActionIconState(iconColor)
}
