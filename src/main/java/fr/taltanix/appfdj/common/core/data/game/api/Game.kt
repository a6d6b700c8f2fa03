package fr.taltanix.appfdj.common.core.data.game.api

import fr.taltanix.appfdj.common.core.data.common.proxy.KNMediaProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNMediaTypeEnum

/**
 * Builds an image media from the background media url, if any
 * @param[mobile] true to use the large format, false to use the xlarge format
 */
fun KNSlide.getImageMedia(mobile: Boolean): KNMediaProxy? {
    // An empty format url counts as missing, so the result is null, not an image with an empty
    // url.
    return (if (mobile) backgroundMedia?.formats?.large else backgroundMedia?.formats?.xlarge)?.takeIf { it.isNotEmpty() }?.let {
        KNMediaProxy(KNMediaTypeEnum.IMAGE, it)
    }
}

/**
 * Builds a video media from the element uri, if any
 */
val KNEditorialColumnElement.videoMedia: KNMediaProxy?
    get() = uri?.takeIf { it.isNotEmpty() }?.let {
        // An empty uri gives null, like a missing one.
        KNMediaProxy(KNMediaTypeEnum.VIDEO, it)
    }

/**
 * Builds an image media from the element formats, if any
 * @param[mobile] true to use the large format, false to use the xlarge format
 */
fun KNEditorialColumnElement.getImageMedia(mobile: Boolean): KNMediaProxy? {
    return (if (mobile) formats?.large else formats?.xlarge)?.takeIf { it.isNotEmpty() }?.let {
        KNMediaProxy(KNMediaTypeEnum.IMAGE, it)
    }
}

/**
 * @return the legal mention reference of the game
 * @see KNLegalMentionReferenceEnum */
fun KNGameTypeEnum.getGameReference(): KNLegalMentionReferenceEnum {
    return when (this) {
        KNGameTypeEnum.LOTO -> KNLegalMentionReferenceEnum.LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNLegalMentionReferenceEnum.SUPER_LOTO
        // LOTO_NOEL has no reference of its own and uses GRAND_LOTO.
        KNGameTypeEnum.LOTO_NOEL -> KNLegalMentionReferenceEnum.GRAND_LOTO
        KNGameTypeEnum.EUROMILLIONS -> KNLegalMentionReferenceEnum.EUROMILLIONS
        KNGameTypeEnum.EURODREAMS -> KNLegalMentionReferenceEnum.EURODREAMS
        KNGameTypeEnum.CRESCENDO -> KNLegalMentionReferenceEnum.CRESCENDO
        KNGameTypeEnum.KENO -> KNLegalMentionReferenceEnum.KENO
        KNGameTypeEnum.AMIGO -> KNLegalMentionReferenceEnum.AMIGO
        else -> KNLegalMentionReferenceEnum.UNKNOWN
    }
}

/**
 * @return the reference to display about an additionnal raffle
 * @see KNLegalMentionReferenceEnum */
fun KNGameTypeEnum.getAdditionnalGameReference(): KNLegalMentionReferenceEnum {
    // Only five games have an additional raffle reference; every other game maps to UNKNOWN.
    return when (this) {
        KNGameTypeEnum.LOTO -> KNLegalMentionReferenceEnum.RAFFLE_LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNLegalMentionReferenceEnum.RAFFLE_SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> KNLegalMentionReferenceEnum.RAFFLE_GRAND_LOTO
        KNGameTypeEnum.EUROMILLIONS -> KNLegalMentionReferenceEnum.MY_MILLION
        // EURODREAMS gives the same reference as its main game.
        KNGameTypeEnum.EURODREAMS -> KNLegalMentionReferenceEnum.EURODREAMS
        else -> KNLegalMentionReferenceEnum.UNKNOWN
    }
}

/**
 * @return the legal notices having both an id and an attachment, as a map of id to attachment
 */
fun KNGame.legalNoticesToMap(): Map<String, String> {
    // Notices missing an id or an attachment are dropped. If two notices share an id, the later
    // one wins. A null list gives an empty map.
    return legalNotices
        ?.filter { it.id != null && it.attachment != null }
        ?.map { it.id!! to it.attachment!! }
        ?.toMap()
        ?: hashMapOf()
}
