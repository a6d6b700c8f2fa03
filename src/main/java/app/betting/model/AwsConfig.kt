package app.betting.model

/**
 * Domain and API address of the AWS hosted services.
 */
data class AwsConfig(
    val domain: String,
    val api: String
)
