package fr.taltanix.appfdj.common.core.data.tracking

/**
 * user tracking permissions
 * by default statistique is EXEMPT and the other trackers are disabled
 * @property statistique users tracking behaviour in order to provide content regarding their interests
 * @property publicitaire add users tracking behaviour in order to provide relevant advertising
 */
data class KNTrackers(
    val statistique: KNTrackersStatistiqueStateEnum = KNTrackersStatistiqueStateEnum.EXEMPT,
    val publicitaire: Boolean = false,
    val personnalisation: Boolean = false,
    val push: Boolean = false,
)
