/*
 * Helpers shared by the Robolectric tests. They write an app document to a temporary JSON file and
 * point the firestore.file property at it, run the main looper, and start the main screen or the
 * load screen.
 */
package com.khdev.tamilft

import android.content.Intent
import android.os.Looper
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfig
import java.io.File

/**
 * Comma lists give the slider images, the featured titles with their images, and the video titles
 * with theirs. Tamil_<title> holds that title's video ids, so Crow has v1, v2 and v3, and Fox has
 * none.
 */
val SAMPLE = arrayOf(
    "Tamil_live" to "true", "Tamil_message" to "Update", "Tamil_deeplink" to "com.khdev.tamilft",
    "Tamil_image_slider" to "s1.png,s2.png", "Tamil_title" to "Crow,Fox", "Tamil_image" to "c.png,f.png",
    "Tamil_title1" to "Moon", "Tamil_image1" to "m.png", "Tamil_Crow" to "v1,v2,v3", "Tamil_Moon" to "v7",
)

/** Points the Firestore stand-in at a new file holding the app document with these fields. */
fun useAppDocument(vararg fields: Pair<String, String>) {
    val file = File.createTempFile("app-document", ".json").apply { deleteOnExit() }
    // toMap keeps the last pair for a repeated key, so SAMPLE followed by Tamil_live set to false
    // switches the app off.
    file.writeText(JSONObject(mapOf(RemoteConfig.COLLECTION to mapOf(RemoteConfig.DOCUMENT to fields.toMap()))).toString())
    System.setProperty("firestore.file", file.path)
}

fun useNoDocumentFile() = System.setProperty("firestore.file", "/nonexistent/app-document.json")

/**
 * idle runs only work that is already due and does not advance the clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** Starts the load screen as a tap on the card "Crow" with first video v1 does. */
fun startLoad(): load {
    val intent = Intent(RuntimeEnvironment.getApplication(), load::class.java).putExtra("position", "Crow").putExtra("1st", "v1")
    return Robolectric.buildActivity(load::class.java, intent).setup().get().also { idle() }
}
