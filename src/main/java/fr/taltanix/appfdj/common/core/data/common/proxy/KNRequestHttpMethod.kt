/*
 * Lists the four HTTP methods a request may use.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

enum class KNRequestHttpMethod {
    GET,
    POST,
    DELETE,
    PUT
}
