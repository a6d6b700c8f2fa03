/*
 * Supplies the PrivacyViewBinder that the privacy screens use.
 */
package privacy3

interface PrivacyBinderProvider {
    fun getViewBinder(): PrivacyViewBinder
}
