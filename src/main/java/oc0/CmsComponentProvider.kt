package oc0

/**
 * Hands out the CmsComponent without exposing how it is built.
 */
interface CmsComponentProvider {
    fun getCmsComponent(): CmsComponent
}
