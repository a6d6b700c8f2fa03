/*
 * Runs the mission validation use case for identity missions over one fixed promotion and a fake
 * code lookup. It checks which criteria cause a lookup and what result comes back. The promotion
 * fake returns its list as given. The lookup fake records each code it is asked for and returns
 * one fixed answer, so the tests can assert both the result and the exact lookups made.
 */
package app.mission.action

import app.code.lookup.CodeLookupService
import bet.detail.model.Result2
import kotlinx.coroutines.runBlocking
import mission.criteria.CertificationStatus
import mission.criteria.Criteria
import mission.criteria.MissionKind
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion
import mission.criteria.PromotionType
import mission.criteria.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import promotion.PromotionsRepository
import java.time.OffsetDateTime

class ValidateMissionUseCaseTest {

    private class Promotions(private val promotions: List<Promotion>) : PromotionsRepository {
        override suspend fun getPromotions(): List<Promotion> = promotions
    }

    /**
     * Every call gets the same answer, so one instance models a lookup that always succeeds or
     * always fails.
     */
    private class Lookup(private val answer: Result2<*, *>) : CodeLookupService {
        val looked = mutableListOf<String>()
        override suspend fun fetchByCode(code: String): Result2<*, *> {
            looked += code
            return answer
        }
    }

    private fun identity(code: String?, complete: Boolean) = Criteria.IdentityCriteria(
        codeMission = code, displayName = "Pièce d'identité", isMissionComplete = complete,
        linkCode = null, isLocked = false, identityCertificationStatus = CertificationStatus.TO_BE_TREATED,
    )

    private fun promotion(vararg criteria: Criteria) = Promotion(
        id = "P1", condition = "", name = "Bienvenue", migcode = "MIG1", tasWinning = null,
        status = PlayerPromoState.IN_PROGRESS, isPromotionActive = true, type = PromotionType.MISSION,
        startDate = OffsetDateTime.parse("2026-01-01T00:00:00Z"), endDate = OffsetDateTime.parse("2026-12-31T00:00:00Z"),
        scopeOfApplication = "", endowment = Reward.ECredit(500), defaultDuration = 30, channel = null,
        perimeters = emptyList(), criteria = criteria.toList(), startTriggers = emptyList(), category = null,
        isUserCandidate = true, isBogof = false, couponCode = null,
    )

    /**
     * Wraps the given criteria into a single promotion and invokes the use case for
     * MissionKind.IDENTITY, blocking until its suspend call returns.
     */
    private fun run(lookup: Lookup, vararg criteria: Criteria) = runBlocking {
        ValidateMissionUseCase(Promotions(listOf(promotion(*criteria))), lookup)(MissionKind.IDENTITY)
    }

    @Test
    fun incompleteIdentityMissionIsValidatedByLookingUpItsCode() {
        val lookup = Lookup(Result2.Success(Unit))

        // An incomplete criterion that has a code is looked up exactly once, and a successful
        // lookup becomes Success(true).
        assertEquals(Result2.Success(true), run(lookup, identity("ID-CODE", complete = false)))
        assertEquals(listOf("ID-CODE"), lookup.looked)
    }

    @Test
    fun completedOrCodelessCriteriaAreSkippedAndAFailedLookupIsAnError() {
        val unused = Lookup(Result2.Success(Unit))
        assertEquals(Result2.Success(false), run(unused, identity("DONE", complete = true), identity(null, complete = false)))
        assertEquals(emptyList<String>(), unused.looked)

        val failing = Lookup(Result2.Error("boom", code = 500))
        // The lookup is still made once, and its error is passed on as an Error result rather than
        // as Success(false).
        assertTrue(run(failing, identity("ID-CODE", complete = false)) is Result2.Error)
        assertEquals(listOf("ID-CODE"), failing.looked)
    }
}
