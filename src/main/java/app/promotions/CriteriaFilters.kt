/*
 * Sorts remote promotion criteria into groups by their dataType code, and maps a criterion's
 * status onto a certification status. Each getter is a plain filter that keeps the input order and
 * returns a new list, so empty input gives an empty list. The two "unknown" filters keep whatever
 * none of the named filters claims. The triggers variant also drops CODEPROMO, so CODEPROMO
 * criteria appear only in getCriteriaUnknown.
 */
package app.promotions

import fr.taltanix.tech.api.melriria.mypromotions.model.CriteriaRemote
import mission.criteria.CertificationStatus

/**
 * A null receiver, a null status or any status other than WAITING or VALIDATED all fall through to
 * NONE.
 */
fun CriteriaRemote?.certificationStatus(): CertificationStatus {
    return when (this?.status) {
        "WAITING" -> CertificationStatus.TO_BE_TREATED
        "VALIDATED" -> CertificationStatus.CONFIRMED
        else -> CertificationStatus.NONE
    }
}

fun List<CriteriaRemote>.getCriteriaArticle() = filter { it.dataType == "CTA" }

fun List<CriteriaRemote>.getCriteriaBet() = filter { it.dataType == "BOGOFDFTEURO" }

fun List<CriteriaRemote>.getCriteriaCertifAddress() = filter { it.dataType == "CERTIFADDRESS" }

fun List<CriteriaRemote>.getCriteriaCertifIdentity() = filter { it.dataType == "CERTIFIDENTITY" }

fun List<CriteriaRemote>.getCriteriaConsentMail() = filter { it.dataType == "CONSENTEMAIL" }

/**
 * Paid and free cumulative bet codes are reported as one group.
 */
fun List<CriteriaRemote>.getCriteriaCumulBet() = filter { it.dataType == "CUMULPDJ" || it.dataType == "CUMULFREEPDJ" }

fun List<CriteriaRemote>.getCriteriaDeposit() = filter { it.dataType == "CUMULDEPOT" || it.dataType == "UNITDEPOT" }

fun List<CriteriaRemote>.getCriteriaDisconnection() = filter { it.dataType == "CTANOLINK" }

fun List<CriteriaRemote>.getCriteriaLimit() = filter {
    it.dataType == "LIMITTIME" ||
        it.dataType == "LIMITBET" ||
        it.dataType == "LIMITDEPOT" ||
        it.dataType == "LIMITBETDAILY"
}

fun List<CriteriaRemote>.getCriteriaQuiz() = filter { it.dataType == "QUIZ" }

/**
 * The list holds exactly the 15 codes the named filters match, so a code added to a named filter
 * must also be added here or that criterion lands in two groups.
 */
fun List<CriteriaRemote>.getCriteriaUnknown() = filter {
    it.dataType !in
        listOf(
            "BOGOFDFTEURO",
            "CUMULPDJ",
            "CERTIFADDRESS",
            "CERTIFIDENTITY",
            "CTA",
            "CTANOLINK",
            "CONSENTEMAIL",
            "QUIZ",
            "CUMULDEPOT",
            "UNITDEPOT",
            "LIMITTIME",
            "LIMITBET",
            "LIMITDEPOT",
            "LIMITBETDAILY",
            "CUMULFREEPDJ",
        )
}

/**
 * Same exclusion list as getCriteriaUnknown plus CODEPROMO, so promo-code criteria are not treated
 * as unknown triggers.
 */
fun List<CriteriaRemote>.getCriteriaUnknownTriggers() = filter {
    it.dataType !in
        listOf(
            "BOGOFDFTEURO",
            "CUMULPDJ",
            "CERTIFADDRESS",
            "CERTIFIDENTITY",
            "CTA",
            "CTANOLINK",
            "CONSENTEMAIL",
            "QUIZ",
            "CUMULDEPOT",
            "UNITDEPOT",
            "LIMITTIME",
            "LIMITBET",
            "LIMITDEPOT",
            "LIMITBETDAILY",
            "CODEPROMO",
            "CUMULFREEPDJ",
        )
}
