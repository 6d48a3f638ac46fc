/*
 * Reads the application context's package name once, when the object is first used.
 */
package app.binder

import app.core.AppContainer

object AppPackageHolder {
    val packageName: String = AppContainer.appContext().packageName
}
