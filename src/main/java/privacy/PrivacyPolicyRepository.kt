package privacy

/**
 * The version of the privacy policy the user last saw, kept on the device.
 */
interface PrivacyPolicyRepository {

    fun saveVersion(version: String)

    /** Null until a version has been saved. */
    fun getVersion(): String?
}
