package `as`

/**
 * Hands out the AdvertisingComponent without exposing how it is built.
 */
interface AdvertisingComponentProvider {
    fun getAdvertisingComponent(): AdvertisingComponent
}
