/*
 * Copies the referrer remote model's amount into the gift amount and its enabled flag into
 * eligibility, with no checks.
 */
package sponsorshipmapper

import fr.taltanix.domain.legacy.data.model.referrer.remote.model.ReferrerRemoteModel
import sponsorship.SponsorshipModel

object SponsorshipMapper {
    fun toSponsorship(model: ReferrerRemoteModel): SponsorshipModel =
        SponsorshipModel(
            giftAmount = model.referrerAmountFdj,
            isEligible = model.isReferrerEnabledFdj,
        )
}
