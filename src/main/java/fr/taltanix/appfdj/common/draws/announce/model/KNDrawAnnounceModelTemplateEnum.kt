/*
 * Layout variants for an announce, passed to builders inside their arguments.
 */
package fr.taltanix.appfdj.common.draws.announce.model

enum class KNDrawAnnounceModelTemplateEnum {
    COMPLETE,
    SHORTEN,

}
