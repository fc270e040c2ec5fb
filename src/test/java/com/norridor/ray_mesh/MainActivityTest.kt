/*
 * Checks, under Robolectric, how MainActivity answers calls on two method channels. Each test goes
 * through start, which returns three lines: the handler's answer, the last broadcast intent's URI
 * and the next started activity. view builds the expected text for opening an APK: the answer
 * true, no broadcast, and a VIEW activity with the given data URI and launch flags.
 */
package com.norridor.ray_mesh

import android.os.Build
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers.setStaticField

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val external = Environment.getExternalStorageDirectory()
    private val update = "Download/update.apk"

    private fun view(data: String, flags: String) =
        "true\nnull\nandroid.intent.action.VIEW $data#Intent;type=application/vnd.android.package-archive;launchFlags=$flags;end"

    @Test
    fun mediaScan() {
        val scan = "file://$external/Pictures/a.jpg#Intent;action=android.intent.action.MEDIA_SCANNER_SCAN_FILE;end"
        assertEquals("true\n$scan\nnull", start("image_utils", "sendMediaScanBroadcast", "Pictures/a.jpg"))
    }

    @Test
    fun openFile() {
        // 0x10000001 is FLAG_ACTIVITY_NEW_TASK plus FLAG_GRANT_READ_URI_PERMISSION. The path with
        // .. is expected to answer false and start nothing.
        assertEquals(view("content://com.norridor.ray_mesh.fileprovider/external/$update", "0x10000001"), start("openFileChannel", "openFile", update))
        assertEquals("false\nnull\nnull", start("openFileChannel", "openFile", "../update.apk"))
    }

    @Test
    fun openFileBeforeSdk24() {
        // Robolectric sets SDK_INT back after each test.
        setStaticField(Build.VERSION::class.java, "SDK_INT", 23)
        // Below SDK 24 a plain file URI is expected, with only FLAG_ACTIVITY_NEW_TASK.
        assertEquals(view("file://$external/$update", "0x10000000"), start("openFileChannel", "openFile", update))
    }

    @Test
    fun unknownMethods() {
        assertEquals("notImplemented\nnull\nnull", start("image_utils", "openFile", "a"))
        assertEquals("notImplemented\nnull\nnull", start("openFileChannel", "sendMediaScanBroadcast", "a"))
    }
}
