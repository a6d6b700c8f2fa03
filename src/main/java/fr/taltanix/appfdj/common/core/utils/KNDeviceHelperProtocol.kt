/*
 * Declares the device queries that KNDeviceHelper answers from android.os.Build and fixed values.
 */
package fr.taltanix.appfdj.common.core.utils

interface KNDeviceHelperProtocol {

    fun randomUUID(): String
    fun getModel(): String
    fun getSDK(): String
    fun getEulerianUserSite(): String
    fun getEulerianPrefix(): String
    fun getOS(): DeviceOSModelEnum

}
