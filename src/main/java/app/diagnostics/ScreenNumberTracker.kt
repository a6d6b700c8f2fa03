package app.diagnostics

import preferences.PreferenceKey
import preferences.PreferenceStore

/**
 * Suit le numéro d'écran enregistré et détecte ses changements.
 */
class ScreenNumberTracker(
    private val preferenceStore: PreferenceStore,
) {
    /**
     * Starts at 0, so any stored non-zero number counts as changed until the first
     * rememberScreenNumber.
     */
    private var lastRecordedScreenNumber: Int = 0

    /** Numéro d'écran courant (0 s'il n'est pas encore défini). */
    fun getScreenNumber(): Int =
        preferenceStore.getInt(PreferenceKey.SCREEN_NUMBER, 0)

    /** Horodatage de l'écran enregistré (0 s'il n'est pas défini). */
    fun getScreenTimestamp(): Long =
        preferenceStore.getLong(PreferenceKey.SCREEN_TIMESTAMP, 0L)

    /** Indique si le numéro d'écran a changé depuis le dernier [rememberScreenNumber]. */
    fun hasScreenChanged(): Boolean =
        getScreenNumber() != lastRecordedScreenNumber

    /** Vrai tant qu'aucun numéro d'écran n'est enregistré. */
    fun isFirstScreen(): Boolean =
        preferenceStore.getInt(PreferenceKey.SCREEN_NUMBER, 0) == 0

    /** Mémorise le numéro d'écran courant. */
    fun rememberScreenNumber() {
        // Reads the store again, so a change made after hasScreenChanged is recorded without being
        // reported.
        lastRecordedScreenNumber = getScreenNumber()
    }
}
