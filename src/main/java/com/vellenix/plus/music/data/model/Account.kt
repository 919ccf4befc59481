/*
 * Holds an account's display name, email and an optional thumbnail URL.
 */
package com.vellenix.plus.music.data.model

data class Account(
    val name: String,
    val email: String,
    val thumbnailUrl: String?,
)
