/*
 * Function object that ignores its item and always returns null.
 */
package com.sysalin.tv.ui.screens.iptv

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
