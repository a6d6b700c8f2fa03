/*
 * Maps each sort type to a label; ascending and descending variants get opposite words, e.g. DATE
 * "moins_recent", DATE_DESC "plus_recent".
 */
package app.labels2

import app.numbers.screen.NumbersSortType

inline fun NumbersSortType.toLabel(): String {
    return when (this) {
        NumbersSortType.DEFAULT -> "defaut"
        NumbersSortType.DRAWN_COUNT -> "moins_sortie"
        NumbersSortType.DRAWN_COUNT_DESC -> "plus_sortie"
        NumbersSortType.DATE -> "moins_recent"
        NumbersSortType.DATE_DESC -> "plus_recent"
    }
}
