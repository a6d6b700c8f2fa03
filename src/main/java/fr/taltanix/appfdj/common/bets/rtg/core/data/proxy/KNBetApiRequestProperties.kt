package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.core.data.common.proxy.KNContentType
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum

/**
 * Both headers default to ANY_ANY, so a request built without arguments uses any content type for
 * both.
 */
data class KNBetApiRequestProperties(

	/* The request content type of the API */
	val contentType: KNContentType = KNDefaultContentTypeEnum.ANY_ANY.contentType,

	/* The accepted content type of the API */
	val accept: KNContentType = KNDefaultContentTypeEnum.ANY_ANY.contentType
)
