/*
 * Keeps a first-start flag in private preferences that reads true until false is stored; apply
 * saves asynchronously.
 */
package com.zallelio.app.yzy.util

import android.content.Context

class SharedStorage(context: Context) {
    private val prefs = context.getSharedPreferences("yzy", Context.MODE_PRIVATE)

    var firstStart: Boolean
        get() = prefs.getBoolean("firstStart", true)
        set(value) = prefs.edit().putBoolean("firstStart", value).apply()
}
