/*
 * Every accessor reads the same app field and throws NullPointerException through !! if it is
 * called before that field is set.
 */
package app.core

import android.app.Application
import android.content.Context

/** Holds the running Application; MainApplication.onCreate sets it first. */
object AppContainer {
    @JvmField
    var app: Application? = null

    @JvmStatic
    fun application(): Application = app!!

    @JvmStatic
    fun getApplication(): Application = app!!

    @JvmStatic
    fun get(): Application = app!!

    @JvmStatic
    fun instance(): Application = app!!

    @JvmStatic
    fun context(): Context = app!!

    @JvmStatic
    fun appContext(): Context = app!!.applicationContext
}
