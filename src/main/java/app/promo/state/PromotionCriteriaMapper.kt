/*
 * Turns a promotion's flat list of remote criteria into typed Criteria items. mapToItems asks the
 * selector extensions (getCriteriaBet and the rest) for each category's sublist and passes each
 * one to a private mapper. It then appends the results in a fixed order: bet, counter, address
 * certification, identity certification, the simple kinds, then unknown. Every mapper fills the
 * same core fields the same way and copies the caller's isLocked flag onto each item. A criterion
 * counts as complete only when its status is "VALIDATED". The class keeps no state between calls.
 */
package app.promo.state

import app.promotions.getCriteriaArticle
import app.promotions.getCriteriaBet
import app.promotions.getCriteriaCertifAddress
import app.promotions.getCriteriaCertifIdentity
import app.promotions.getCriteriaConsentMail
import app.promotions.getCriteriaCumulBet
import app.promotions.getCriteriaDeposit
import app.promotions.getCriteriaDisconnection
import app.promotions.getCriteriaLimit
import app.promotions.getCriteriaQuiz
import app.promotions.getCriteriaUnknown
import app.promotions.getCriteriaUnknownTriggers
import app.promotions.certificationStatus
import app.util5.orZero
import fr.taltanix.tech.api.melriria.mypromotions.model.CriteriaRemote
import mission.criteria.Criteria
import mission.criteria.Criteria.BetCriteria
import mission.criteria.Criteria.CommonCriteria
import mission.criteria.Criteria.CumulBetCriteria
import mission.criteria.Criteria.DomiciliationCriteria
import mission.criteria.Criteria.IdentityCriteria
import mission.criteria.MissionKind

class PromotionCriteriaMapper() {

    /**
     * This is an exact, case-sensitive match, so any other value, including null, makes the
     * mission incomplete.
     */
    private fun CriteriaRemote.isValidated() = status == "VALIDATED"

    /**
     * Used for every kind that needs no extra data; the MissionKind argument is the only thing
     * that tells these items apart.
     */
    private fun mapTypedCriteria(
        criteriaList: List<CriteriaRemote>?,
        type: MissionKind,
        isLocked: Boolean
    ): List<Criteria.CommonCriteria> {
        // A missing sublist adds nothing to the result instead of failing.
        if (criteriaList == null) return emptyList()
        return criteriaList.map {
            // A missing displayName becomes the empty string, while codeMission stays null when
            // datas is absent.
            CommonCriteria(
                codeMission = it.datas?.code,
                displayName = it.displayName ?: "",
                isMissionComplete = it.isValidated(),
                linkCode = it.linkCode,
                isLocked = isLocked,
                type = type
            )
        }
    }

    /**
     * Same as mapTypedCriteria, but also carries the address certification status that
     * certificationStatus() derives from the remote criterion.
     */
    private fun mapDomiciliationCriteria(
        domiciliationCriteriaList: List<CriteriaRemote>?,
        isLocked: Boolean
    ): List<Criteria.DomiciliationCriteria> {
        if (domiciliationCriteriaList == null) return emptyList()

        return domiciliationCriteriaList.map {
            DomiciliationCriteria(
                codeMission = it.datas?.code,
                displayName = it.displayName ?: "",
                isMissionComplete = it.isValidated(),
                linkCode = it.linkCode,
                isLocked = isLocked,
                addressCertificationStatus = it.certificationStatus()
            )
        }
    }

    /**
     * Same shape as the domiciliation mapper, but stores the result of certificationStatus() as
     * the identity certification status.
     */
    private fun mapIdentityCriteria(
        identityCriteriaList: List<CriteriaRemote>?,
        isLocked: Boolean
    ): List<Criteria.IdentityCriteria> {
        if (identityCriteriaList == null) return emptyList()

        return identityCriteriaList.map {
            IdentityCriteria(
                codeMission = it.datas?.code,
                displayName = it.displayName ?: "",
                isMissionComplete = it.isValidated(),
                linkCode = it.linkCode,
                isLocked = isLocked,
                identityCertificationStatus = it.certificationStatus()
            )
        }
    }

    /**
     * Builds BetCriteria from the bet sublist. remainingAmount comes from the first cumulate entry
     * flagged current, and targetAmount comes from datas.targetAmount. Both go through orZero when
     * absent. For example, cumulates [{current=false, remain 5}, {current=true, remain 12}] gives
     * remainingAmount 12.
     */
    private fun mapCumulateCriteria(
        criteriaList: List<CriteriaRemote>,
        isLocked: Boolean
    ): List<BetCriteria> {
        return criteriaList.map { remote ->
            BetCriteria(
                codeMission = remote.datas?.code,
                displayName = remote.displayName ?: "",
                isMissionComplete = remote.isValidated(),
                linkCode = remote.linkCode,
                isLocked = isLocked,
                progressPercentage = remote.progression.toFloat(),
                remainingAmount = remote.datas?.cumulates?.firstOrNull { it.current == true }?.remain?.value.orZero(),
                targetAmount = remote.datas?.targetAmount?.value.orZero(),
                nbParticipation = remote.nbActivation,
                nbMaxParticipation = remote.nbMaxActivation
            )
        }
    }

    /**
     * Each counter value is searched for separately: first the current entry of counterPDJ, then
     * the current entry of counterFreePDJ, then 0. For example, if counterPDJ is null and
     * counterFreePDJ holds {current=true, remain=3, currentCounter=2}, the result is remainCounter
     * 3 and currentCounter 2.
     */
    private fun mapCounterCriteria(
        criteriaList: List<CriteriaRemote>, isLocked: Boolean
    ): List<CumulBetCriteria> {
        return criteriaList.map {
            // Inside the firstOrNull lambdas, `it` is the counter entry; outside them, `it` is the
            // remote criterion.
            CumulBetCriteria(
                codeMission = it.datas?.code,
                displayName = it.displayName ?: "",
                isMissionComplete = it.isValidated(),
                linkCode = it.linkCode,
                isLocked = isLocked,
                progressPercentage = it.progression.toFloat(),
                remainCounter = it.datas?.counterPDJ?.firstOrNull { it.current == true }?.remain
                    ?: it.datas?.counterFreePDJ?.firstOrNull { it.current == true }?.remain
                    ?: 0,
                currentCounter = it.datas?.counterPDJ?.firstOrNull { it.current == true }?.currentCounter
                    ?: it.datas?.counterFreePDJ?.firstOrNull { it.current == true }?.currentCounter
                    ?: 0,
                nbParticipation = it.nbActivation,
                nbMaxParticipation = it.nbMaxActivation
            )
        }
    }

    /**
     * isTriggers only changes which unknown-criteria selector is used, and isLocked is applied to
     * every item whatever its kind.
     */
    fun mapToItems(
        criteriasRemote: List<CriteriaRemote>,
        isTriggers: Boolean = false,
        isLocked: Boolean = false
    ): List<Criteria> {
        // The order of the addAll calls fixes the order of the returned list, grouped by kind.
        val criterias = mutableListOf<Criteria>()
        criterias.addAll(mapCumulateCriteria(criteriasRemote.getCriteriaBet(), isLocked))
        criterias.addAll(mapCounterCriteria(criteriasRemote.getCriteriaCumulBet(), isLocked))
        criterias.addAll(
            mapDomiciliationCriteria(
                criteriasRemote.getCriteriaCertifAddress(), isLocked
            )
        )
        criterias.addAll(mapIdentityCriteria(criteriasRemote.getCriteriaCertifIdentity(), isLocked))
        criterias.addAll(
            mapTypedCriteria(
                criteriasRemote.getCriteriaArticle(), MissionKind.ARTICLE, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                criteriasRemote.getCriteriaConsentMail(),
                MissionKind.CONSENT_MAIL, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                criteriasRemote.getCriteriaDeposit(), MissionKind.DEPOSIT, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                criteriasRemote.getCriteriaDisconnection(),
                MissionKind.DISCONNECTION, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                criteriasRemote.getCriteriaLimit(), MissionKind.LIMIT, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                criteriasRemote.getCriteriaQuiz(), MissionKind.QUIZ, isLocked
            )
        )
        // Triggers and ordinary criteria use different selectors to decide which remote entries
        // count as unknown.
        val unknownCriteria =
            if (isTriggers) criteriasRemote.getCriteriaUnknownTriggers() else criteriasRemote.getCriteriaUnknown()
        criterias.addAll(
            mapTypedCriteria(
                unknownCriteria,
                MissionKind.UNKNOWN,
                isLocked
            )
        )
        // toList returns a read-only copy, so the mutable builder list is not exposed to callers.
        return criterias.toList()
    }
}
