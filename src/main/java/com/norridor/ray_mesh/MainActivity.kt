/*
 * Exposes two Flutter method channels from the host activity: one asks the media scanner to index
 * a file, the other opens a file as an Android package. Each handler reads a "path" argument and
 * replies true when the Android call returns without throwing, or false after logging the
 * exception. Plugins are registered before the channels are attached, and both channels are bound
 * to the activity's Flutter view.
 */
package com.norridor.ray_mesh

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.content.FileProvider

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

import java.io.File

class MainActivity : FlutterActivity() {
    /**
     * Channel names must match the names the Dart side uses, or calls go unanswered.
     */
    private val CHANNEL = "image_utils"
    private val OPEN_FILE_CHANNEL = "openFileChannel";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GeneratedPluginRegistrant.registerWith(this)
        // Only "sendMediaScanBroadcast" is handled here; any other method name gets
        // notImplemented.
        MethodChannel(flutterView, CHANNEL).setMethodCallHandler { methodCall, result ->
            when (methodCall.method) {
                "sendMediaScanBroadcast" -> {
                    sendMediaScan(methodCall, result)

                }
                else -> {
                    result.notImplemented()
                }
            }
        };
        MethodChannel(flutterView, OPEN_FILE_CHANNEL).setMethodCallHandler { methodCall, result ->
            when (methodCall.method) {
                "openFile" -> {
                    openFile(methodCall, result)
                }
                else -> {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Errors reach Dart as false rather than as a channel error, so the caller only learns success
     * or failure. A missing path argument falls back to an empty path.
     */
    private fun openFile(methodCall: MethodCall, result: MethodChannel.Result) {
        val path = methodCall.argument<Any>("path")?.let { it.toString() } ?: ""
        val file = File(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val intent = Intent(Intent.ACTION_VIEW);
                // Assigning flags replaces any earlier ones, so the new-task flag must be added
                // afterwards with addFlags; the read grant lets the viewing app read the content
                // URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //如果是7.0以上的系统使用FileProvider的方式创建一个Uri
                val contentUri = FileProvider.getUriForFile(applicationContext,"com.norridor.ray_mesh.fileprovider",file)
                // The package-archive MIME type routes the intent to an installer.
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                applicationContext.startActivity(intent);
                result.success(true);
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Flutter MainActivity", "openFile fail:" + e);
                result.success(false);
            }
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                applicationContext.startActivity(intent);
                result.success(true);
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Flutter MainActivity", "openFile fail:" + e);
                result.success(false);
            }

        }
    }

    private fun sendMediaScan(methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val path = methodCall.argument<Any>("path")?.let {
                it.toString()
            } ?: ""
            val mediaFile = File(path)
            val uri = Uri.fromFile(mediaFile)
            // Asks the system media scanner to index the file at this URI.
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            result.success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("MainActivity", "sendMediaScan fail:" + e)
            result.success(false)
        }
    }
}
