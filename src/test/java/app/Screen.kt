package app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.ConfigManager
import app.config.ProfileStatus
import app.core.LocaleActivity
import app.service.TunnelService
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** What the activity's window shows: the texts of its Compose screens, and a PNG of it. */
object Screen {
    // The resumed activity once the splash has moved on: applying a saved language re-creates the
    // one that was started.
    fun current(): Activity {
        // The splash waits for its ads up to its own time limits (30 s at most).
        for (i in 0 until 500) {
            // 500 rounds of 100 ms give 50 s of looper time, more than the splash's 30 s limit;
            // the sleep lets background threads post back.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("start_splash {what=next") }) break
            Thread.sleep(100)
        }
        // Lets the next activity, and any re-creation, reach resumed.
        repeat(5) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        // single() fails if no activity, or more than one, is resumed.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
    }

    // A start after the guide: the host serves the tunnel service's bind and the launcher activity
    // opens home.
    fun home(): Activity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app.client.sc", 0).edit().putBoolean("guide:completed", true).commit()
        // Makes bindService to the tunnel service deliver the binder of a set-up service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TunnelService::class.java), Robolectric.setupService(TunnelService::class.java).onBind(null))
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        return current()
    }

    // Home can connect once the served config's profile is loaded and the bound status service answers.
    fun connectable(activity: Activity) = Wait.until {
        ConfigManager.profileState.value == ProfileStatus.Success && texts(activity).any { it.startsWith("Start protection") }
    }

    fun texts(activity: Activity): List<String> {
        // Lets navigation and its transitions settle; drawing runs the pending layout.
        repeat(5) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        draw(activity)
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                // Unmerged nodes, so each text is listed on its own, including texts inside
                // buttons.
                for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
                }
            }
            // Compose roots may sit anywhere in the view tree, so all children are searched.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    // Clicks the node that shows [text] (merged with its clickable parent), as a tap would.
    fun click(activity: Activity, text: String) {
        texts(activity)
        fun find(view: View): Boolean {
            if (view is ViewRootForTest) {
                // Merged nodes carry their children's texts, so a button is found by its label.
                val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { n ->
                    (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) &&
                        n.config.getOrNull(SemanticsActions.OnClick) != null
                }
                if (node != null) {
                    // Calls the click action directly; no touch event goes through the view.
                    node.config[SemanticsActions.OnClick].action!!.invoke()
                    return true
                }
            }
            // any() stops at the first subtree that clicked, so at most one node is clicked.
            return view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        }
        check(find(activity.window.decorView)) { "no clickable \"$text\"" }
        // The click's work may hop to background threads and back.
        repeat(20) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    // The intent of the service that the app has asked Android to start, once it has asked.
    fun startedService(service: Class<*>): Intent {
        lateinit var intent: Intent
        // Pops started services until the wanted one; any started before it are dropped from the
        // queue.
        check(Wait.until { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .firstOrNull { it.component?.className == service.name }?.also { intent = it } != null }) { "${service.name} not started" }
        return intent
    }

    private fun draw(activity: Activity): Bitmap {
        val view = activity.window.decorView
        // At least 1×1, because createBitmap rejects a zero size before the first layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun shot(activity: Activity, file: File) {
        val bitmap = draw(activity)
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
