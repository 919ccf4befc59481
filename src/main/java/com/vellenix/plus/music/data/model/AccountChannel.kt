/*
 * Describes one channel of an account, with its identifiers.
 */
package com.vellenix.plus.music.data.model

data class AccountChannel(
    val name: String,
    val subtitle: String,
    val thumbnailUrl: String?,
    val pageId: String?,
    val dataSyncId: String?,
    val activeOnWeb: Boolean,
) {
    /**
     * Prefers pageId, then dataSyncId, then name.
     */
    val key: String get() = pageId ?: dataSyncId ?: name
}
