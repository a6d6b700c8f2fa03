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
import app.promotions.toCertificationStatus
import app.util5.orZero
import fr.taltanix.tech.api.melriria.mypromotions.model.CriteriaRemote
import mission.criteria.Criteria
import mission.criteria.Criteria.BetCriteria
import mission.criteria.Criteria.CommonCriteria
import mission.criteria.Criteria.CumulBetCriteria
import mission.criteria.Criteria.DomiciliationCriteria
import mission.criteria.Criteria.IdentityCriteria
import mission.criteria.MissionKind

/**
 * Builds the flat criteria list for one promotion. Each criteria family is selected by its own
 * helper and mapped to its own model type.
 */
class PromotionCriteriaMapper() {

    /**
     * Only the exact status "VALIDATED" counts. Any other value, including null, is treated as not
     * validated.
     */
    private fun CriteriaRemote.isValidated() = status == "VALIDATED"

    /**
     * Shared by all plain kinds. The kind comes from the caller, not from the remote item.
     */
    private fun mapTypedCriteria(
        criteriaList: List<CriteriaRemote>?,
        type: MissionKind,
        isLocked: Boolean
    ): List<Criteria.CommonCriteria> {
        // A null list yields no criteria instead of failing.
        if (criteriaList == null) return emptyList()
        return criteriaList.map {
            CommonCriteria(
                code = it.datas?.code,
                name = it.displayName ?: "",
                isValidated = it.isValidated(),
                criteriaCode = it.linkCode,
                isCriteriaLocked = isLocked,
                type = type
            )
        }
    }

    private fun mapDomiciliationCriteria(
        domiciliationCriteriaList: List<CriteriaRemote>?,
        isLocked: Boolean
    ): List<Criteria.DomiciliationCriteria> {
        if (domiciliationCriteriaList == null) return emptyList()

        return domiciliationCriteriaList.map {
            // Here type is the certification status read from the remote item, not a MissionKind.
            DomiciliationCriteria(
                code = it.datas?.code,
                name = it.displayName ?: "",
                isValidated = it.isValidated(),
                criteriaCode = it.linkCode,
                isCriteriaLocked = isLocked,
                type = it.toCertificationStatus()
            )
        }
    }

    private fun mapIdentityCriteria(
        identityCriteriaList: List<CriteriaRemote>?,
        isLocked: Boolean
    ): List<Criteria.IdentityCriteria> {
        if (identityCriteriaList == null) return emptyList()

        return identityCriteriaList.map {
            IdentityCriteria(
                code = it.datas?.code,
                name = it.displayName ?: "",
                isValidated = it.isValidated(),
                criteriaCode = it.linkCode,
                isCriteriaLocked = isLocked,
                type = it.toCertificationStatus()
            )
        }
    }

    private fun mapCumulateCriteria(
        criteriaList: List<CriteriaRemote>,
        isLocked: Boolean
    ): List<BetCriteria> {
        // remain comes from the first cumulate flagged current. With no such entry or no amount,
        // remain is 0, and target defaults to 0 the same way.
        return criteriaList.map { remote ->
            BetCriteria(
                code = remote.datas?.code,
                name = remote.displayName ?: "",
                isValidated = remote.isValidated(),
                criteriaCode = remote.linkCode,
                isCriteriaLocked = isLocked,
                progression = remote.progression,
                remain = remote.datas?.cumulates?.firstOrNull { it.current == true }?.remain?.value.orZero(),
                target = remote.datas?.targetAmount?.value.orZero(),
                nbTry = remote.nbActivation,
                nbMaxTry = remote.nbMaxActivation
            )
        }
    }

    private fun mapCounterCriteria(
        criteriaList: List<CriteriaRemote>, isLocked: Boolean
    ): List<CumulBetCriteria> {
        // remain and curr are each looked up separately: the current PDJ counter first, then the
        // current free PDJ counter, then 0. If the current PDJ entry has a null remain but a
        // currentCounter of 3, remain comes from the free counter while curr is 3.
        return criteriaList.map {
            CumulBetCriteria(
                code = it.datas?.code,
                name = it.displayName ?: "",
                isValidated = it.isValidated(),
                criteriaCode = it.linkCode,
                isCriteriaLocked = isLocked,
                progression = it.progression,
                remain = it.datas?.counterPDJ?.firstOrNull { it.current == true }?.remain
                    ?: it.datas?.counterFreePDJ?.firstOrNull { it.current == true }?.remain
                    ?: 0,
                curr = it.datas?.counterPDJ?.firstOrNull { it.current == true }?.currentCounter
                    ?: it.datas?.counterFreePDJ?.firstOrNull { it.current == true }?.currentCounter
                    ?: 0,
                nbTry = it.nbActivation,
                nbMaxTry = it.nbMaxActivation
            )
        }
    }

    /**
     * The output follows the append order below (bet, cumulative bet, address, identity, article,
     * consent mail, deposit, disconnection, limit, quiz, unknown), not the order of the remote
     * list. isLocked is applied to every criterion.
     */
    fun mapToItems(
        criteriasRemote: List<CriteriaRemote>,
        isTriggers: Boolean = false,
        isLocked: Boolean = false
    ): List<Criteria> {
        val criterias = mutableListOf<Criteria>()
        criterias.addAll(mapCumulateCriteria(getCriteriaBet(criteriasRemote), isLocked))
        criterias.addAll(mapCounterCriteria(getCriteriaCumulBet(criteriasRemote), isLocked))
        criterias.addAll(
            mapDomiciliationCriteria(
                getCriteriaCertifAddress(criteriasRemote), isLocked
            )
        )
        criterias.addAll(mapIdentityCriteria(getCriteriaCertifIdentity(criteriasRemote), isLocked))
        criterias.addAll(
            mapTypedCriteria(
                getCriteriaArticle(criteriasRemote), MissionKind.ARTICLE, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                getCriteriaConsentMail(criteriasRemote),
                MissionKind.CONSENT_MAIL, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                getCriteriaDeposit(criteriasRemote), MissionKind.DEPOSIT, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                getCriteriaDisconnection(criteriasRemote),
                MissionKind.DISCONNECTION, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                getCriteriaLimit(criteriasRemote), MissionKind.LIMIT, isLocked
            )
        )
        criterias.addAll(
            mapTypedCriteria(
                getCriteriaQuiz(criteriasRemote), MissionKind.QUIZ, isLocked
            )
        )
        // Triggers and criteria use different selectors for the leftover unknown kinds.
        val unknownCriteria =
            if (isTriggers) getCriteriaUnknownTriggers(criteriasRemote) else getCriteriaUnknown(
                criteriasRemote
            )
        criterias.addAll(
            mapTypedCriteria(
                unknownCriteria,
                MissionKind.UNKNOWN,
                isLocked
            )
        )
        // Returns a read-only copy, so the mutable builder list is not exposed.
        return criterias.toList()
    }
}
