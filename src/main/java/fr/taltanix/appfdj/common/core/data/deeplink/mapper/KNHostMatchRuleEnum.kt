/*
 * Host-matching rules the deeplink mappers pass to getDeeplinkUrl.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

enum class KNHostMatchRuleEnum {
    EQUAL,
    MATCHES,
    NONE,
}
