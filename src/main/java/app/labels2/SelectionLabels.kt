/*
 * Maps each numbers category to a fixed label string; the when covers both constants.
 */
package app.labels2

import app.numbers.screen.NumbersCategoryType

inline fun NumbersCategoryType.toLabel(): String {
    return when (this) {
        NumbersCategoryType.PRIMARY -> "numeros"
        NumbersCategoryType.SECONDARY -> "secondaires"
    }
}
