package wangwei.contactmanager.contactbackup.developers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.io.File
import java.util.concurrent.TimeUnit

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The start program (README): runs the app from its launcher activity with the contacts of -Dcontacts=<file>
// ("name;number;email" a line), lets the splash finish and prints the screen it lands on with its visible texts
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        TestSupport.setUp()
        System.getProperty("contacts")?.let { path ->
            File(path).readLines().filter { it.isNotBlank() }.forEach {
                val parts = it.split(";")
                // A missing second field becomes an empty number, which still adds a Phone row,
                // and a missing third adds no email row: the line "Ann" seeds Ann with number ""
                // and no email.
                TestSupport.seed(parts[0], parts.getOrElse(1) { "" }, parts.getOrNull(2))
            }
        }
        val app = TestSupport.app
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
            println("Screen: " + activity.javaClass.simpleName)
            ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
            // Each started intent is handed out once, so null means this screen started nothing
            // further and is the one to print.
            intent = shadowOf(app).nextStartedActivity ?: return print(activity.window.decorView)
        }
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is TextView && view.text.isNotEmpty() -> println("  text: " + view.text)
            view is ImageView && view.contentDescription != null -> println("  button: " + view.contentDescription)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
