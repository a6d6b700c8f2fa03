/*
 * Declares no members; KNCatalogApiWorker implements it.
 */
package fr.taltanix.appfdj.common.core.worker.catalog

interface KNCatalogApiWorkerProtocol
