/*
 * Tells Jackson to read JSON into an untyped, nullable value.
 */
package app.myactions

import com.fasterxml.jackson.core.type.TypeReference

class ObjectTypeReference : TypeReference<Any?>() {}
