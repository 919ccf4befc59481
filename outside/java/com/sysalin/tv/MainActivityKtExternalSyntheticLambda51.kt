/*
 * Stores an IptvCatalogRefresh and an id. Invoking it calls one of two MainActivityKt helpers with
 * that refresh object and returns the helper's result.
 */
package com.sysalin.tv

import com.sysalin.tv.core.iptv.IptvCatalogRefresh

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda51`(refresh: IptvCatalogRefresh?, i: Int) : Function0<Any?> {
    /**
     * Only 0 selects the first helper, and any other value the second.
     */
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: IptvCatalogRefresh? = refresh

    override fun invoke(): Any? {
        when (`$r8$classId`) {
            0 -> return MainActivityKt.`$r8$lambda$z62GtJShe_VgGn3tOg23g86vZ3E`(`f$0`)
            else -> return MainActivityKt.`$r8$lambda$xrwM0Ui018zyuA0fQU96Y_NC3pI`(`f$0`)
        }
    }
}
