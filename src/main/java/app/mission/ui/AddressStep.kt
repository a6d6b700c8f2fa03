/*
 * Lists the two address steps, a code step and a document upload step.
 */
package app.mission.ui

enum class AddressStep {
    ADDRESS_CODE,
    ADDRESS_UPLOAD_DOCUMENT;
}
