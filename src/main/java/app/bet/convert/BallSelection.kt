/*
 * Returns the values of balls that are both enabled and selected, keeping list order.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.Ball

fun List<Ball>.selected() = filter { ball -> ball.isEnabled && ball.isSelected }
    .map { ball -> ball.value }
