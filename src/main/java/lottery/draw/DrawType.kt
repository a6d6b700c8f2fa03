/*
 * Names the two draw kinds that a loto share selector can pick.
 */
package lottery.draw

enum class DrawType {
    CLASSIC, SECOND_DRAW
}
