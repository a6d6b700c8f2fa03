package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

/**
 * Root error model that represents all errors of sheet total game model.
 */
public enum class KNDaldeRelErrorModelEnum: KNErrorModelEnum {
    /**
     * Single root code for this area. KNDaldeRelErrorHelper tags every error it builds with it.
     */
    GENERIC
}
