/*
 * Kinds of number group a Selection can hold, which Jackson maps by constant name.
 */
package fr.taltanix.tech.api.draw.selection.model.remote

import androidx.annotation.Keep

@Keep
enum class SelectionType {
    MAIN_NUMBERS,
    STAR_NUMBERS,
    CHANCE_NUMBERS,
    DREAM_NUMBERS
}
