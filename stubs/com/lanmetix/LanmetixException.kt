// Stand-in for the Lanmetix SDK's exception types (not served): lets the app's code throw and catch them.
package com.lanmetix

/** Failures of the feature-flag client; checked exceptions for its Java callers. */
sealed class LanmetixException(message: String?) : Exception(message) {
    class SDKNotReady(message: String?) : LanmetixException(message)

    class FeatureNotFound(message: String?) : LanmetixException(message)

    class FeatureEnvironmentDisabled(message: String?) : LanmetixException(message)

    class SiteCodeIsEmpty(message: String?) : LanmetixException(message)

    class VisitorCodeInvalid(message: String?) : LanmetixException(message)

    class UnexpectedResponseStatus(val statusCode: Int?) : LanmetixException("Unexpected response status: $statusCode")
}
