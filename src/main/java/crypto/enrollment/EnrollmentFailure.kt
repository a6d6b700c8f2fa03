package crypto.enrollment

/**
 * Represents a failure during the enrollment process. This sealed class categorizes
 * potential errors that may occur in various stages of the enrollment lifecycle, such
 * as initialization, fetching data, key management, and enrollment execution.
 */
sealed class EnrollmentFailure {

    /**
     * Represents an initialization error during the enrollment process.
     */
    data object InitError : EnrollmentFailure()

    /**
     * Represents an error during the enrollment process.
     */
    data object EnrollmentError : EnrollmentFailure()

    /**
     * Represents an error where a required key is missing.
     */
    data object MissingKeyError : EnrollmentFailure()

    /**
     * Represents an error where the required keys are missing.
     */
    data object MissingKeys : EnrollmentFailure()

    /**
     * Represents an error where the keys could not be retrieved.
     */
    data object ErrorGetKeys : EnrollmentFailure()

    /**
     * Represents an error where the key pair creation process encounters a failure.
     */
    data object KeyPairCreationError : EnrollmentFailure()

    /**
     * Represents an error caused by an exception during the enrollment process.
     */
    data object ExceptionError : EnrollmentFailure()

    /**
     * Represents an error indicating that the identity is missing during the enrollment process.
     */
    data object MissingIdentityError : EnrollmentFailure()

    /**
     * Represents an error related to the JSON Web Token.
     */
    data object JwtError : EnrollmentFailure()

    /**
     * Represents an error during the fetching process of resources or data.
     */
    data object FetchError : EnrollmentFailure()

    /**
     * Represents a specific error occurring when the maximum enrollment limit for devices has been reached.
     */
    data object MaximumDevicesReachedError : EnrollmentFailure()

    /**
     * Represents an error indicating that the specified label for the device already exists.
     */
    data class LabelAlreadyExistsError(
        val message: String,
    ) : EnrollmentFailure()
}
