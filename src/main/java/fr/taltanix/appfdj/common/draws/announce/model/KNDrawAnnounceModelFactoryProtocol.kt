/*
 * Contract for any source that supplies a finished draw-announce model.
 */
package fr.taltanix.appfdj.common.draws.announce.model

interface KNDrawAnnounceModelFactoryProtocol {

    val drawAnnounceModel: KNDrawAnnounceModelProtocol

}
