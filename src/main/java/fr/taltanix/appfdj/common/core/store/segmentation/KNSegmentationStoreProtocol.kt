/*
 * Declares a read-only segment value that segmentation stores must supply.
 */
package fr.taltanix.appfdj.common.core.store.segmentation

public interface KNSegmentationStoreProtocol {
    public val segment: KNSegmentationTypeEnum
}
