/*
 * Carries the nested map type so Jackson binds legal notices with their generics kept.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import com.fasterxml.jackson.core.type.TypeReference

internal class LegalNoticesMapTypeReference : TypeReference<Map<String, Map<String, LegalMentionRemote>>>()
