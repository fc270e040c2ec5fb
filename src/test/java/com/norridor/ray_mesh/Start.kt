/*
 * Drives MainActivity as Dart would. start sets up the activity, sends one call whose path
 * argument lies under external storage, and reports what the handler answered, broadcast and
 * launched. The Start test runs one such call, taking the channel, method and name from system
 * properties.
 */
package com.norridor.ray_mesh

import android.os.Environment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        println(start(System.getProperty("channel"), System.getProperty("method"), System.getProperty("name")))
    }
}

// Android starts MainActivity, then the Dart side calls it.
fun start(channel: String, method: String, name: String): String {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val path = File(Environment.getExternalStorageDirectory(), name).path
    val answer = activity.flutterView.send(channel, method, mapOf("path" to path))
    val application = shadowOf(activity.application)
    // A missing broadcast or started activity prints as null.
    return "$answer\n${application.broadcastIntents.lastOrNull()?.toUri(0)}\n${application.nextStartedActivity?.run { "$action " + toUri(0) }}"
}
