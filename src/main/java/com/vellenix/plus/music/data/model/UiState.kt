package com.vellenix.plus.music.data.model

/** A screen section's data: still loading, loaded, or failed with a message. */
sealed interface UiState<out T> {
    data object Loading : UiState<Nothing>
    data class Success<out T>(val data: T) : UiState<T>
    data class Error(val message: String?) : UiState<Nothing>
}
