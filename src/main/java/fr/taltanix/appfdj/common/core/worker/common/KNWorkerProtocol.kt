/*
 * Empty marker interface that worker contracts, such as the date-now one, extend.
 */
package fr.taltanix.appfdj.common.core.worker.common

interface KNWorkerProtocol
