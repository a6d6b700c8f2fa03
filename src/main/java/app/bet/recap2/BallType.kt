/*
 * Tells BallMapper which theme colour source a ball uses.
 */
package app.bet.recap2

enum class BallType {
    CLASSIC_NUMBER,
    SPECIAL_NUMBER;
}
