package certification

/**
 * The player's pending certification steps: the confirmation code and the two document uploads
 * (proof of identity BTH, proof of address ADD). Each is null when the account has none pending.
 */
data class CertificationStates(
    val certificationCodeConf: CertificationCodeConf?,
    val certificationUploadDocumentBTH: CertificationUploadDocument?,
    val certificationUploadDocumentADD: CertificationUploadDocument?,
)
