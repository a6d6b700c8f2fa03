package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction.KNRouting

/**
 * Map between a KNRouting and a KNCaldaRioAction.KNRouting
 */
fun KNRouting.toCaldaRioRouting(): KNCaldaRioAction.KNRouting? =
    when (this) {
        is KNRouting.KNPlay -> KNCaldaRioAction.KNRouting.KNOpenNewGame(
            proxy = deeplink,
            tracking = tracking,
        )
        is KNRouting.KNPlayBingo -> KNCaldaRioAction.KNRouting.KNOpenNewBingoGame(
            proxy = deeplink,
            tracking = tracking,
        )
        is KNRouting.KNPlayIlliko -> KNCaldaRioAction.KNRouting.KNOpenNewIllikoGame(
            proxy = deeplink,
            tracking = tracking,
        )
        is KNRouting.KNDaldeRel -> KNCaldaRioAction.KNRouting.KNDaldeRel(
            deeplink = deeplink,
            tracking = tracking,
        )
        is KNRouting.KNWebview -> KNCaldaRioAction.KNRouting.KNWebview(
            deeplink = deeplink,
            tracking = tracking,
        )
        is KNRouting.KNExternalUrl -> KNCaldaRioAction.KNRouting.KNExternalUrl(
            deeplink = deeplink,
            tracking = tracking,
        )
        else -> null
    }
