/*
 * Application base that installs multidex while the base context is attached and sets up Hawk
 * storage during creation.
 */
package com.braverex.common

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.orhanobut.hawk.Hawk

open class BaseApplication : MultiDexApplication() {
    /**
     * Hawk 初始化
     */
    private fun initHawk() {
        Hawk.init(this)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Hawk is set up after super.onCreate, so a subclass that calls super first can use Hawk
        // afterwards.
        initHawk()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
