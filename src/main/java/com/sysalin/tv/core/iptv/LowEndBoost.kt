package com.sysalin.tv.core.iptv

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import coil3.SingletonImageLoader

/** On a low-memory device (most TV boxes), frees what a heavy screen ([reason]) is about to need. */
object LowEndBoost {
    fun freeUp(context: Context, reason: String) {
        if (context.getSystemService(ActivityManager::class.java)?.isLowRamDevice != true) return
        SingletonImageLoader.get(context).memoryCache?.clear()
        System.gc()
        Log.i("LowEndBoost", "memória liberada: $reason")
    }
}
