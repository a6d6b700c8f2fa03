package protect

import fr.taltanix.domain.legacy.data.model.fdjprotect.model.FDJProtectRemote
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring
import kotlinx.serialization.json.Json
import timber.log.Timber

class ProtectScoringMapper(private val json: Json) {
    /**
     * Reads the protection payload sent by the page; a payload that does not decode gives null.
     */
    fun fromProtect(protect: String): GameHabitsScoring? =
        try {
            val remote = json.decodeFromString(FDJProtectRemote.serializer(), protect)
            GameHabitsScoring(code = remote.code, color = remote.color, text = remote.text)
        } catch (e: Exception) {
            Timber.tag("ProtectScoringMapper").w(e, "Failed to parse protect scoring")
            null
        }
}
