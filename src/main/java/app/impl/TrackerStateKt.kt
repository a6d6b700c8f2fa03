/*
 * Maps each ConsentState case to the same-named statistics tracker state; the when has no else
 * branch, so every new case needs a branch here.
 */
package app.impl

import analytics2.ConsentState
import fr.taltanix.appfdj.common.core.data.tracking.KNTrackersStatistiqueStateEnum

fun ConsentState.toTrackersStatistiqueState(): KNTrackersStatistiqueStateEnum = when (this) {
    ConsentState.OPTIN -> KNTrackersStatistiqueStateEnum.OPTIN
    ConsentState.EXEMPT -> KNTrackersStatistiqueStateEnum.EXEMPT
    ConsentState.OPTOUT -> KNTrackersStatistiqueStateEnum.OPTOUT
}
