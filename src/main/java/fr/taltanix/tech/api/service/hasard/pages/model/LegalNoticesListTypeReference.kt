/*
 * Carries the List<String> type so Jackson can bind legal notices generically.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import com.fasterxml.jackson.core.type.TypeReference

internal class LegalNoticesListTypeReference : TypeReference<List<String>>()
