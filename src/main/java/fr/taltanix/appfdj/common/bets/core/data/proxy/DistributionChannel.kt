package fr.taltanix.appfdj.common.bets.core.data.proxy

/**
 * Channel through which a bet was placed, online or at a point of sale.
 */
enum class DistributionChannel {
    /** Paris en ligne */
    ONLINE,

    /** Paris en point de vente */
    POINTOFSELL
}
