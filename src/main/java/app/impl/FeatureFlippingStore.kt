/*
 * Implements the feature-flipping store protocol without overriding any member.
 */
package app.impl

import fr.taltanix.appfdj.common.core.store.featureFlipping.KNFrontFeatureFlippingStoreProtocol

class FeatureFlippingStore : KNFrontFeatureFlippingStoreProtocol {
}
