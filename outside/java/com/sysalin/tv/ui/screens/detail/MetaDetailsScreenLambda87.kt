/*
 * Captures a LazyListState, a CoroutineScope and two MutableIntState holders, and forwards them
 * with an item argument to one of four MetaDetailsScreenKt bodies.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope

class MetaDetailsScreenLambda87(
    @JvmField val listState: LazyListState?,
    @JvmField val scope: CoroutineScope?,
    @JvmField val intState: MutableIntState?,
    @JvmField val intState2: MutableIntState?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$IDBJ_RUPSh6PJxJHe2VEehJg988`(listState, scope, intState, intState2, p1 as MetaPreview?)
            1 -> MetaDetailsScreenKt.`$r8$lambda$4VdfOMyhOn_sxmspkvJfetlsRpI`(listState, scope, intState, intState2, p1 as MetaPreview?)
            // Only id 2 expects a MetaCastMember. Ids 0 and 1 and every other id expect a
            // MetaPreview, so a cast member passed to those throws ClassCastException.
            2 -> MetaDetailsScreenKt.`$r8$lambda$n0pz0mhZ4WYc3thJYu6eftqExf4`(listState, scope, intState, intState2, p1 as MetaCastMember?)
            else -> MetaDetailsScreenKt.`$r8$lambda$UuJ8WnHvoDgqtp9w2Vwq7xy3JZI`(listState, scope, intState, intState2, p1 as MetaPreview?)
        }
    }
}
