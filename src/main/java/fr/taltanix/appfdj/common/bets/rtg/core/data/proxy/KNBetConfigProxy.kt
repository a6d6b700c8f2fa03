/*
 * Holds a services proxy and bet properties, compared by value: two configs are equal only when
 * both parts are equal, and hashCode combines both with the factor 31 so it agrees with equals.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

class KNBetConfigProxy constructor(
    private val services: KNBetServicesProxy = KNBetServicesProxy(),
    val properties: KNBetProperties = KNBetProperties()
) {
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is KNBetConfigProxy) return false

        if (services != other.services) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = services.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNBetConfigProxy(services=$services, properties=$properties)"
    }
}
