package storemapping

import fr.taltanix.appfdj.common.core.data.tracking.KNTrackers
import fr.taltanix.appfdj.common.core.data.tracking.KNTrackersStatistiqueStateEnum
import privacy.PrivacyStore

/**
 * The player's privacy choices as the shared layer reads them. Statistics count as opted in when
 * accepted, as exempt while audience measurement stays enabled without that consent, and as opted
 * out otherwise.
 */
fun PrivacyStore.toPrivacyChoicesKNPrivacyChoice(): KNTrackers = KNTrackers(
    statistique = when {
        isStatsAccepted() -> KNTrackersStatistiqueStateEnum.OPTIN
        isAtInternetEnabled() -> KNTrackersStatistiqueStateEnum.EXEMPT
        else -> KNTrackersStatistiqueStateEnum.OPTOUT
    },
    publicitaire = isPublicityAccepted(),
    personnalisation = isPersonalizationAccepted(),
    push = isPushAccepted(),
)
