/*
 * Bundles a validation record with its subscription and its grids. Equality delegates to each
 * part's own equals, and the grid list matches only when it has the same grids in the same order.
 * So the same grids in another order make two bundles unequal.
 */
package app.melvitec

import subscriptions.RalsaViaSubscriptionEntity

class RalsaViaEdmsWithGridsSubscription(
    val ralsaViaEdmsEntity: RalsaViaEdmsEntity,
    val subscription: RalsaViaSubscriptionEntity,
    val grids: List<GridEdmsEntity>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalsaViaEdmsWithGridsSubscription) return false

        if (ralsaViaEdmsEntity != other.ralsaViaEdmsEntity) return false
        if (subscription != other.subscription) return false
        if (grids != other.grids) return false

        return true
    }

    /**
     * Combines the three parts in the order equals checks them, keeping equal bundles on equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = ralsaViaEdmsEntity.hashCode()
        result = 31 * result + subscription.hashCode()
        result = 31 * result + grids.hashCode()
        return result
    }

    override fun toString(): String {
        return "RalsaViaEdmsWithGridsSubscription(ralsaViaEdmsEntity=$ralsaViaEdmsEntity, subscription=$subscription, grids=$grids)"
    }
}
