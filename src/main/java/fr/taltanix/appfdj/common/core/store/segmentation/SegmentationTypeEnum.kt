/*
 * Maps each segment to a lowercase name and to a tracking label.
 */
package fr.taltanix.appfdj.common.core.store.segmentation

public fun KNSegmentationTypeEnum.getSegmentName(): String =
    when (this) {
        KNSegmentationTypeEnum.REGISTERED -> "registered"
        KNSegmentationTypeEnum.UNREGISTERED -> "unregistered"
    }

/**
 * Both whens are exhaustive, so a new constant needs branches here.
 */
public fun KNSegmentationTypeEnum.toTrackingName(): String = when (this) {
    KNSegmentationTypeEnum.REGISTERED -> "accueil_client"
    KNSegmentationTypeEnum.UNREGISTERED -> "accueil_prospect"
}
