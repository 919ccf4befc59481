/*
 * Pairs a catalog's name with the name of its addon.
 */
package com.sysalin.tv.ui.screens.collection

data class AddonCatalogInfo(
    val catalogName: String,
    val addonName: String
)
