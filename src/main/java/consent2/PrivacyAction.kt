/*
 * Actions the consent flow handles: Check carries one category with its new on/off state, the Open
 * cases carry a link, and the rest carry no data.
 */
package consent2

internal sealed class PrivacyAction {
    data class Check(
        val type: ConsentType,
        val activated: Boolean,
    ) : PrivacyAction()

    data object RefuseAll : PrivacyAction()

    data object ValidateChoice : PrivacyAction()

    data object DisplayScreen : PrivacyAction()

    data object PrivacyExemption : PrivacyAction()

    data object ValidateAll : PrivacyAction()

    data class OpenPartners(
        val partnersLink: String,
    ) : PrivacyAction()

    data class OpenPolicyPrivacy(
        val privacyPolicyLink: String,
    ) : PrivacyAction()
}
