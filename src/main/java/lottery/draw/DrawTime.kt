/*
 * Time-of-day slot of a draw; declaration order places NOON before EVENING when compared.
 */
package lottery.draw

enum class DrawTime {
    NOON,
    EVENING
}
