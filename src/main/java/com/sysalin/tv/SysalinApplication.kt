/*
 * The application class, which Hilt sets up as the app-wide injection root.
 */
package com.sysalin.tv

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class SysalinApplication : Hilt_SysalinApplication()
