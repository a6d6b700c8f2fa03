/*
 * Supplies device details: each randomUUID call returns a new random UUID string, model and SDK
 * come from android.os.Build, and the Eulerian site, prefix and OS are fixed values.
 */
package fr.taltanix.appfdj.common.core.utils

import android.os.Build
import java.util.UUID

class KNDeviceHelper : KNDeviceHelperProtocol {
    override fun randomUUID(): String {
        return UUID.randomUUID().toString()
    }

    override fun getModel(): String {
        return Build.MODEL
    }

    override fun getEulerianUserSite(): String {
        return "AppAndroid"
    }

    override fun getEulerianPrefix(): String {
        return "HA-AppAndroid"
    }

    override fun getSDK(): String {
        // SDK_INT is an integer, so its decimal text is returned.
        return Build.VERSION.SDK_INT.toString()
    }

    override fun getOS(): DeviceOSModelEnum {
        return DeviceOSModelEnum.ANDROID
    }
}
