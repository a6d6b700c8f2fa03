/*
 * Holds a nullable fid and a nullable authToken as one value.
 */
package installation

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
