// Stand-in for play-services-appset's AppSetIdClient interface (com.google.android.gms.appset), which is not in the build.
package appset

import com.google.android.gms.tasks.Task

interface AppSetIdSource {
    fun getAppSetIdInfo(): Task<*>
}
