/*
 * Base for deeplink mappers. It parses a deeplink string into a ktor Url and accepts it only when
 * the scheme equals the enum's protocol and the host passes the chosen rule. Subclasses either
 * chain on the returned Url or use the block form of toDeeplinkProxy to build a KNDeeplinkProxy.
 * The held DI container lets subclasses inject dependencies.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import io.ktor.http.Url
import org.kodein.di.DI
import org.kodein.di.DIAware

abstract class KNAbstractDeeplinkMapper(override val di: DI) : KNDeeplinkMapperProtocol, DIAware {

	protected fun getDeeplinkUrl(
		deeplink: String,
		deeplinkEnum: KNDeeplinkEnum,
		hostMatchRuleEnum: KNHostMatchRuleEnum
	): Url? = runCatching {
		// Any exception thrown while parsing or checking is caught by runCatching and turned into
		// null.
		val url = Url(deeplink)
		val isDeeplinkOk: Boolean = url.protocol.name == deeplinkEnum.protocol &&

			when (hostMatchRuleEnum) {
				KNHostMatchRuleEnum.MATCHES -> deeplinkEnum.host.matches(url.host.lowercase())
				// Compares with the pattern's raw text, so regex metacharacters count as literal
				// characters here.
				KNHostMatchRuleEnum.EQUAL -> url.host.lowercase() == deeplinkEnum.host.pattern.lowercase()
				KNHostMatchRuleEnum.NONE -> true
			}
		return@runCatching if (isDeeplinkOk) url else null
	}.getOrNull()

	/**
	 * Same as getDeeplinkUrl, called on the deeplink string.
	 */
	@JvmName("getDeeplinkUrlOfString")
	protected fun String.getDeeplinkUrl(
		deeplinkEnum: KNDeeplinkEnum,
		hostMatchRuleEnum: KNHostMatchRuleEnum
	): Url? = getDeeplinkUrl(this, deeplinkEnum, hostMatchRuleEnum)

	/**
	 * onMapperBlock is called only after the URL check passes.
	 */
	protected fun toDeeplinkProxy(
		deeplink: String,
		deeplinkEnum: KNDeeplinkEnum,
		hostMatchRuleEnum: KNHostMatchRuleEnum,
		onMapperBlock: () -> KNDeeplinkProxy
	): KNDeeplinkProxy? = getDeeplinkUrl(
		deeplink = deeplink,
		deeplinkEnum = deeplinkEnum,
		hostMatchRuleEnum = hostMatchRuleEnum
	)?.let { onMapperBlock() }
}
