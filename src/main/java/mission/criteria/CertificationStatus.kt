/*
 * Certification state of an address or identity in the criteria classes.
 */
package mission.criteria

enum class CertificationStatus {
    CONFIRMED,
    TO_BE_TREATED,
    NONE,
    ;
}
