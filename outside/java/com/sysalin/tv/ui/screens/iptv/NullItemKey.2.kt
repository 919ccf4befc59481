/*
 * A function object that ignores its argument and returns null.
 */
package com.sysalin.tv.ui.screens.iptv

private class NullItemKey : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
