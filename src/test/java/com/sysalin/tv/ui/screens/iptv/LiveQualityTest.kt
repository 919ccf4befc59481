package com.sysalin.tv.ui.screens.iptv

import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.groupLiveChannels
import org.junit.Assert.assertEquals
import org.junit.Test

/** The live player's choice of variant: the automatic ladder and the manual start. */
class LiveQualityTest {
    private fun group(vararg names: String) =
        groupLiveChannels(names.mapIndexed { i, name -> IptvItem("$i", name, null, null, null, setOf("1")) }).single()

    private fun List<IptvItem>.names() = map { it.name }

    @Test
    fun ladderClimbsOneVariantPerQualitySkippingH265() {
        val esporte = group("Esporte Um FHD H265", "Esporte Um SD", "Esporte Um", "Esporte Um HD", "Esporte Um FHD", "Esporte Um 4K")
        assertEquals("Esporte Um", esporte.name)
        // "Padrão" (no tag) leaves when there is SD; 4K is no rung.
        assertEquals(listOf("Esporte Um SD", "Esporte Um HD", "Esporte Um FHD"), liveQualityLadder(esporte).names())
        // Without SD, "Padrão" is the lowest rung; an H.265 variant alone still makes its rung.
        assertEquals(listOf("Canal", "Canal FHD H265"), liveQualityLadder(group("Canal FHD H265", "Canal")).names())
    }

    @Test
    fun manualStartPrefersHdThenFhdThenSdWithoutH265() {
        assertEquals("Esporte Um HD", liveManualStart(group("Esporte Um SD", "Esporte Um FHD", "Esporte Um HD")).name)
        assertEquals("Canal FHD", liveManualStart(group("Canal FHD H265", "Canal FHD", "Canal SD")).name)
        assertEquals("Canal SD", liveManualStart(group("Canal SD", "Canal 4K")).name)
        assertEquals("Canal", liveManualStart(group("Canal", "Canal 4K")).name)
    }
}
