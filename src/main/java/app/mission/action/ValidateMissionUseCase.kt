/*
 * Validates one pending mission of a given kind. It loads the locally stored promotions, picks the
 * first eligible criterion and submits that criterion's mission code to fetchByCode.
 * Success(false) means there was nothing to validate, Success(true) means the lookup succeeded,
 * and Error covers any other lookup result.
 */
package app.mission.action

import app.code.lookup.CodeLookupService
import bet.detail.model.Result2
import logging.AppLogger
import mission.criteria.Criteria
import mission.criteria.MissionKind
import mission.criteria.Promotion
import promotion.PromotionsRepository

class ValidateMissionUseCase(
    private val myPromotionsRepository: PromotionsRepository,
    private val myActionsRepository: CodeLookupService,
) {
    operator suspend fun invoke(type: MissionKind): Result2<Boolean, Any> {
        AppLogger.instance.tag(TAG).debug("tentative de validation de mission")

        // Récupérer les promotions stockées localement
        val promotions = myPromotionsRepository.getPromotions()
        // A null or empty promotion list is not an error; it yields Success(false).
        if (promotions.isNullOrEmpty()) {
            AppLogger.instance.tag(TAG).debug("Aucune mission stockée localement, aucune validation à effectuer")
            return Result2.Success(false)
        }

        val criterion = promotions.findEligibleCriterion(type) ?: run {
            AppLogger.instance.tag(TAG).debug("Aucun critère éligible trouvé pour le type: $type")
            return Result2.Success(false)
        }

        // The value is non-null here because findEligibleCriterion only returns criteria whose
        // codeMission is set.
        val missionCode = criterion.codeMission!!
        AppLogger.instance.tag(TAG).debug("Validation de mission avec code $missionCode " +
                "pour critère: ${criterion.displayName}")

        // Soumettre le code de la mission
        when (val result = myActionsRepository.fetchByCode(missionCode)) {
            is Result2.Success -> {
                AppLogger.instance.tag(TAG).debug("Validation réussie pour la mission $missionCode")
                return Result2.Success(true)
            }
            else -> {
                AppLogger.instance.tag(TAG).error("Échec de validation pour la mission $missionCode: $result")
                // The returned Error carries no detail; the failing result is only written to the
                // log.
                return Result2.Error()
            }
        }
    }

    private fun List<Promotion>.findEligibleCriterion(type: MissionKind): Criteria? {
        val allCriteria = flatMap { it.criteria }
        // Criteria are scanned in promotion order and the first match wins. For example, IDENTITY
        // accepts only an IdentityCriteria, while kinds other than IDENTITY and DOMICILIATION need
        // a CommonCriteria whose type equals the requested kind. The mission must also be
        // incomplete and have a code.
        return allCriteria.firstOrNull { crit ->
            val typeMatch = when (type) {
                MissionKind.IDENTITY -> crit is Criteria.IdentityCriteria
                MissionKind.DOMICILIATION -> crit is Criteria.DomiciliationCriteria
                else -> crit is Criteria.CommonCriteria && crit.type == type
            }
            typeMatch && !crit.isMissionComplete && crit.codeMission != null
        }
    }

    companion object {
        private const val TAG = "ValidateMissionUseCase"
    }
}
