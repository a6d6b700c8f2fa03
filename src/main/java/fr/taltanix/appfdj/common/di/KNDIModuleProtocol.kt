/*
 * Declares one access point for shared dependencies: a proxy wrapper from get(), plus account,
 * privacy and device UID stores, a date-now worker and a receipt API helper.
 */
package fr.taltanix.appfdj.common.di

import fr.taltanix.appfdj.common.account.core.store.KNAccountStoreProtocol
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.store.tracking.KNDeviceUIDStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNReceiptApiHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol

interface KNDIModuleProtocol {

    /**
     * Returns the module's proxy wrapper; this interface sets no call order between this method
     * and the properties below.
     */
    fun get(): KNDIProxyWrapper

    val accountStore: KNAccountStoreProtocol
    val privacyStore: KNPrivacyStoreProtocol

    val deviceUIDStore: KNDeviceUIDStoreProtocol
    val dateNowWorker: KNDateNowWorkerProtocol
    val receiptApiHelper: KNReceiptApiHelperProtocol
}
