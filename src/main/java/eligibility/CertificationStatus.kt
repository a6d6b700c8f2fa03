/*
 * Reads values from the first criterion of each kind in a criteria list, falling back to NONE or 0
 * when that kind is absent.
 */
package eligibility

import mission.criteria.CertificationStatus
import mission.criteria.Criteria

fun List<Criteria>.addressCertificationStatus(): CertificationStatus =
    filterIsInstance<Criteria.DomiciliationCriteria>()
        .firstOrNull()
        ?.addressCertificationStatus
        ?: CertificationStatus.NONE
/**
 * Only an explicit false counts, so a missing identity criterion or a null isMissionComplete
 * yields false.
 */
fun List<Criteria>.hasIdentityNotValidated(): Boolean =
    filterIsInstance<Criteria.IdentityCriteria>().firstOrNull()?.isMissionComplete == false
fun List<Criteria>.identityCertificationStatus(): CertificationStatus =
    filterIsInstance<Criteria.IdentityCriteria>().firstOrNull()?.identityCertificationStatus ?: CertificationStatus.NONE
fun List<Criteria>.remainingAmount(): Long =
    filterIsInstance<Criteria.BetCriteria>().firstOrNull()?.remainingAmount
        ?: 0
