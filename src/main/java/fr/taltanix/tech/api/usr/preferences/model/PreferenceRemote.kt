/*
 * Nests a value that holds a list of boards, where each board needs its primary selections.
 */
package fr.taltanix.tech.api.usr.preferences.model

import androidx.annotation.Keep

@Keep
data class PreferenceRemote(
    val value: ValueRemote,
) {
    @Keep
    data class ValueRemote(
        val boards: List<BoardRemote>,
    ) {
        /**
         * Secondary selections, option and stake default to null when they are left out.
         */
        @Keep
        data class BoardRemote(
            val primarySelections: List<String>,
            val secondarySelections: List<String>? = null,
            val option: Boolean? = null,
            val stake: Long? = null,
        )
    }
}
