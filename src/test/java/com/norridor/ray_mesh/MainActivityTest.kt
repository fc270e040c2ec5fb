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
    private val apk = "#Intent;type=application/vnd.android.package-archive;launchFlags=0x1000000"

    @Test
    fun mediaScan() {
        val scan = "file://$external/Pictures/a.jpg#Intent;action=android.intent.action.MEDIA_SCANNER_SCAN_FILE;end"
        assertEquals("true\n$scan\nnull", start("image_utils", "sendMediaScanBroadcast", "Pictures/a.jpg"))
    }

    @Test
    fun openFile() {
        val view = "content://com.norridor.ray_mesh.fileprovider/external/Download/update.apk${apk}1;end"
        assertEquals("true\nnull\n$view", start("openFileChannel", "openFile", "Download/update.apk"))
        assertEquals("false\nnull\nnull", start("openFileChannel", "openFile", "../update.apk"))
    }

    @Test
    fun openFileBeforeSdk24() {
        // Robolectric sets SDK_INT back after each test.
        setStaticField(Build.VERSION::class.java, "SDK_INT", 23)
        assertEquals("true\nnull\nfile://$external/Download/update.apk${apk}0;end", start("openFileChannel", "openFile", "Download/update.apk"))
    }

    @Test
    fun unknownMethods() {
        assertEquals("notImplemented\nnull\nnull", start("image_utils", "openFile", "a"))
        assertEquals("notImplemented\nnull\nnull", start("openFileChannel", "sendMediaScanBroadcast", "a"))
    }
}
