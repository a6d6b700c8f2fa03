package j00

import fr.taltanix.appfdj.common.di.KNDIModuleProtocol

/**
 * Hands the shared KN module to the view model factories; each accessor returns that same
 * module, whose get() gives the proxy wrapper an interactor is built on. Factory.create() takes no
 * arguments.
 */
interface CommonComponent {

    val diModule: KNDIModuleProtocol

    fun diModule(): KNDIModuleProtocol

    val proxyWrapper: KNDIModuleProtocol

    fun repository(): KNDIModuleProtocol

    fun lobbyRefineProvider(): KNDIModuleProtocol

    /**
     * Read as getModuleProtocol() from Java.
     */
    val moduleProtocol: KNDIModuleProtocol

    interface Factory {
        fun create(): CommonComponent
    }
}
