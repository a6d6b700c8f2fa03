/*
 * Declares an empty marker interface with no members to implement.
 */
package fr.taltanix.appfdj.common.core.store.featureFlipping

interface KNFrontFeatureFlippingStoreProtocol
