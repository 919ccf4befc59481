/*
 * Describes an addon catalog; genre options default to empty and are not required.
 */
package com.sysalin.tv.ui.screens.collection

data class AvailableCatalog(
    val addonId: String,
    val addonName: String,
    val type: String,
    val catalogId: String,
    val catalogName: String,
    val genreOptions: List<String> = emptyList(),
    val genreRequired: Boolean = false
)
