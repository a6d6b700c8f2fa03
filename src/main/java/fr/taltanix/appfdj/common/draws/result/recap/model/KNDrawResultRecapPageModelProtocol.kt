package fr.taltanix.appfdj.common.draws.result.recap.model

/**
 * Draw result recap page model protocol
 */
interface KNDrawResultRecapPageModelProtocol
