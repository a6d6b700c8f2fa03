/*
 * Enumerates the three lottery games that a set of statistics can belong to.
 */
package lottery.statistics

enum class GameType {
    LOTO, EURODREAMS, EUROMILLIONS
}
