/*
 * Builds analytics property maps for notification chips. trackingProperties picks a per-subtype
 * base map with campaign, category, 1-based placement and parsed counters.
 * trackingPropertiesWithType adds onsitead_type and, for every subtype except certification, a
 * status variant. The custom-property helpers prepend a pipe-joined certification1 entry. The
 * category and status strings come from the two exhaustive when functions further down, which the
 * builders call.
 */
package promotion.mission.ui

import app.mission.ui.ChipUiModel
import app.offer.codes.toBlockingCode
import app.util.toTrackingName
import mission.criteria.PromotionType

/**
 * Returns a copy of the subtype's base map, without any type or variant keys.
 */
fun ChipUiModel.trackingProperties(index: Int): Map<String, Any> = when (this) {
    is ChipUiModel.CertificationUiModel -> trackingCertificationProperties(index).toMap()
    is ChipUiModel.PromotionStateUiModel -> trackingPromotionProperties(index).toMap()
    is ChipUiModel.GameChipUiModel -> trackingGameProperties(index).toMap()
    is ChipUiModel.OnBoardingUiModel -> trackingOnboardingProperties(index).toMap()
}

/**
 * Each branch copies the base map first and then adds the type keys.
 */
fun ChipUiModel.trackingPropertiesWithType(index: Int): Map<String, Any> = when (this) {
    is ChipUiModel.CertificationUiModel -> buildMap {
        putAll(trackingCertificationProperties(index))
        put(
            "onsitead_type",
            buildString {
                append("compte_joueur").append("::").append("notification")
                    .append("::")
                append(gameData.type.documentLabel(gameData.documentType))
            },
        )
    }
    is ChipUiModel.PromotionStateUiModel -> buildMap {
        putAll(trackingPromotionProperties(index))
        put("onsitead_type", "compte_joueur::notification::promotion")
        put("onsitead_variant", trackingNotificationStatus())
    }
    is ChipUiModel.GameChipUiModel -> buildMap {
        putAll(trackingGameProperties(index))
        put("onsitead_type", "compte_joueur::notification::promotion")
        put("onsitead_variant", trackingNotificationStatus())
    }
    is ChipUiModel.OnBoardingUiModel -> buildMap {
        putAll(trackingOnboardingProperties(index))
        put("onsitead_type", "compte_joueur::notification::promotion")
        put("onsitead_variant", trackingNotificationStatus())
    }
}

/**
 * The days-left value is added only when the string parses as an Int: "3" gives 3, while an empty
 * or non-numeric value drops the key. Placement is index + 1 as text, so index 0 becomes "1".
 */
private fun ChipUiModel.CertificationUiModel.trackingCertificationProperties(index: Int): MutableMap<String, Any> = buildMap<String, Any> {
    gameData.remainingDays.toIntOrNull()?.let { put("nb_jours_avant_expiration", it) }
    put("user_sanction", gameData.sanction.toBlockingCode())
    put("onsitead_general_placement", (index + 1).toString())
}.toMutableMap()

private fun ChipUiModel.PromotionStateUiModel.trackingPromotionProperties(index: Int): MutableMap<String, Any> = buildMap<String, Any> {
    // The status is read once into a local, so every key below comes from the same object.
    val exclusionStatus = exclusionStatus
    put("onsitead_campaign", exclusionStatus.displayName.toTrackingName())
    put("onsitead_category", trackingNotificationCategory())
    put("onsitead_general_placement", (index + 1).toString())
    put("related_campaign", exclusionStatus.name)
    exclusionStatus.remainingDays.toIntOrNull()
        ?.let { put("nb_jours_avant_expiration", it) }
    // The remaining amount is kept as a Float, so "12.5" gives 12.5, and text that does not parse
    // drops the key.
    exclusionStatus.remainingAmount.toFloatOrNull()
        ?.let { put("reste_a_faire", it) }
}.toMutableMap()

private fun ChipUiModel.GameChipUiModel.trackingGameProperties(index: Int): MutableMap<String, Any> = buildMap<String, Any> {
    put("onsitead_campaign", gameData.name.toTrackingName())
    put("onsitead_category", trackingNotificationCategory())
    put("onsitead_general_placement", (index + 1).toString())
    // Only the TAS variant reports days left, so other game chips carry no expiration key.
    if (this@trackingGameProperties is ChipUiModel.GameChipUiModel.TasUiModel) {
        gameData.remainingDays.toIntOrNull()
            ?.let { put("nb_jours_avant_expiration", it) }
    }
}.toMutableMap()

/**
 * Every value here is a string, so the map is typed String to String.
 */
private fun ChipUiModel.OnBoardingUiModel.trackingOnboardingProperties(index: Int): MutableMap<String, String> = buildMap {
    put("onsitead_campaign", onBoardingData.cta.toTrackingName())
    put("onsitead_category", trackingNotificationCategory())
    put("onsitead_general_placement", (index + 1).toString())
}.toMutableMap()

/**
 * Certification chips have no category and get an empty string, while promotion chips map their
 * promotion type.
 */
fun ChipUiModel.trackingNotificationCategory(): String {
    return when (this) {
        is ChipUiModel.OnBoardingUiModel -> "tuto"
        is ChipUiModel.CertificationUiModel -> ""
        is ChipUiModel.GameChipUiModel.TasUiModel -> "tas_mensuel"
        is ChipUiModel.GameChipUiModel.RdlcUiModel -> "rdlc"
        is ChipUiModel.PromotionStateUiModel -> {
            when (type) {
                PromotionType.MISSION -> "mission"
                PromotionType.PROMOTION -> "promotion"
                PromotionType.PROMOTION_TAS -> "tas"
                PromotionType.PROMOTION_LUCKY_HOURS -> "lucky_hours"
            }
        }
    }
}

/**
 * Every chip counts as active except promotions still to be activated, which are inactive, and
 * terminated ones, which are termine.
 */
fun ChipUiModel.trackingNotificationStatus(): String {
    return when (this) {
        is ChipUiModel.OnBoardingUiModel -> "active"
        is ChipUiModel.CertificationUiModel -> "active"
        is ChipUiModel.GameChipUiModel -> "active"
        is ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel -> "inactive"
        is ChipUiModel.PromotionStateUiModel.InProgressUiModel -> "active"
        is ChipUiModel.PromotionStateUiModel.TerminatedUiModel -> "termine"
    }
}

/**
 * Returns a one-element list holding the same document label used in the certification
 * onsitead_type.
 */
fun ChipUiModel.CertificationUiModel.trackingLabels(): List<String> = listOf(gameData.type.documentLabel(gameData.documentType))

/**
 * The error_message key never collides with certification1, so both entries are kept.
 */
fun ChipUiModel.PromotionStateUiModel.errorCustomProperties(
    errorMessage: String,
): Map<String, String> = certification1CustomProperty() + mapOf("error_message" to errorMessage)

/**
 * Adds days left, remaining amount and the two document fields, each only when it parses or is
 * non-null. The two functions below add the same keys.
 */
fun ChipUiModel.PromotionStateUiModel.playableViewCustomProperties(): Map<String, Any> = certification1CustomProperty() + buildMap<String, Any> {
    exclusionStatus.remainingDays.toIntOrNull()?.let { put("nb_jours_avant_expiration", it) }
    exclusionStatus.remainingAmount.toFloatOrNull()?.let { put("reste_a_faire", it) }
    exclusionStatus.identity?.let { put("user_registration_document_cni", it) }
    exclusionStatus.domiciliation?.let { put("user_registration_document_code", it) }
}

fun ChipUiModel.PromotionStateUiModel.playTouchCertificationCustomProperties(): Map<String, Any> = certification1CustomProperty() + buildMap<String, Any> {
    exclusionStatus.remainingDays.toIntOrNull()?.let { put("nb_jours_avant_expiration", it) }
    exclusionStatus.remainingAmount.toFloatOrNull()?.let { put("reste_a_faire", it) }
    exclusionStatus.identity?.let { put("user_registration_document_cni", it) }
    exclusionStatus.domiciliation?.let { put("user_registration_document_code", it) }
}

fun ChipUiModel.PromotionStateUiModel.betPlayTouchCustomProperties(): Map<String, Any> = certification1CustomProperty() + buildMap<String, Any> {
    exclusionStatus.remainingDays.toIntOrNull()?.let { put("nb_jours_avant_expiration", it) }
    exclusionStatus.remainingAmount.toFloatOrNull()?.let { put("reste_a_faire", it) }
    exclusionStatus.identity?.let { put("user_registration_document_cni", it) }
    exclusionStatus.domiciliation?.let { put("user_registration_document_code", it) }
}

/**
 * Returns a copy of certification1CustomProperty with no extra keys.
 */
fun ChipUiModel.PromotionStateUiModel.toBeActivatedCustomProperties(): Map<String, String> = certification1CustomProperty().toMap()

/**
 * Joins the display name's tracking name, the status name and the category with pipes. The
 * category is always mission, promotion, tas or lucky_hours, because the receiver is a promotion
 * chip.
 */
fun ChipUiModel.PromotionStateUiModel.certification1CustomProperty(): Map<String, String> = mapOf(
    "certification1" to listOf(
        exclusionStatus.displayName.toTrackingName(),
        exclusionStatus.name,
        trackingNotificationCategory(),
    ).joinToString("|"),
)
