package fr.taltanix.appfdj.common.draws.result.recap.model

/**
 * Draw result recap page model factory protocol
 */
interface KNDrawResultRecapPageModelFactoryProtocol
