package fr.taltanix.appfdj.common.core.model.error

/**
 * Error Model ID
 */
interface KNErrorModelEnum
