/*
 * Mission types held by CommonCriteria.type, grouped by blank lines, ending with UNKNOWN.
 */
package mission.criteria

enum class MissionKind {
    DOMICILIATION,
    IDENTITY,

    LIMIT,
    DEPOSIT,

    ARTICLE,
    DISCONNECTION,
    CONSENT_MAIL,
    QUIZ,

    UNKNOWN,
    ;
}
