package ip

/**
 * Hands out the WalletComponent without exposing how it is built.
 */
interface WalletComponentProvider {
    fun getWalletComponent(): WalletComponent
}
