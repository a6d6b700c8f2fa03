/*
 * Lists the two segments the segment property can hold: registered and unregistered.
 */
package fr.taltanix.appfdj.common.core.store.segmentation

public enum class KNSegmentationTypeEnum {
    REGISTERED,
    UNREGISTERED
}
