/*
 * A key function that returns null for any item it is given.
 */
package com.sysalin.tv.ui.screens.youtube

val YoutubeNullItemKey: (Any?) -> Any? = { null }
