/*
 * Carries the List<Link> type so Jackson can bind generic link lists.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import com.fasterxml.jackson.core.type.TypeReference

internal class LinkListTypeReference : TypeReference<List<Link>>()
