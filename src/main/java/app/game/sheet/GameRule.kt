/*
 * One game rule: a title and the URI it points to.
 */
package app.game.sheet

data class GameRule(
    val title: String,
    val uri: String
)
