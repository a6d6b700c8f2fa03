/*
 * Effects a consent flow can emit; only the two Open cases carry data, a link string to open.
 */
package consent2

internal sealed class ConsentEffect {
    data object Parameter : ConsentEffect()

    data object RefuseAll : ConsentEffect()

    data object ValidateAll : ConsentEffect()

    data object DisplayScreen : ConsentEffect()

    data class OpenPartners(
        val partnersLink: String,
    ) : ConsentEffect()

    data class OpenPolicyPrivacy(
        val privacyPolicyLink: String,
    ) : ConsentEffect()
}
