/*
 * Prompt text with a required title and an optional subtitle and description.
 */
package com.fenrario.renvilin.models

data class PromptConfig(
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
)
