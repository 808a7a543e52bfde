/*
 * Keeps the app-wide playback state and reads guide files from the app's sources directory. A
 * guide is the file named by the stored selected source id. Each line splits on '|' into start
 * time, channel name and program title, so "100|News|Morning" gives ["100", "News", "Morning"].
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.*
import java.io.File

data class ChannelItem(val name: String)

class ProgramItem(val startTime: Long)

var channelOn: ChannelItem? = null
val recentChannels = mutableListOf<ChannelItem>()
/**
 * Set in MainActivity.onCreate; reading it before then throws.
 */
lateinit var appContext: Context

// A file a source, named by the time it was added.
fun sourcesDir() = File(appContext.filesDir, "sources").apply { mkdirs() }

private val settings get() = appContext.getSharedPreferences("guide", Context.MODE_PRIVATE)

/**
 * Persisted with apply, which writes in the background.
 */
var selectedSource: String?
  get() = settings.getString("id", null)
  set(id) = settings.edit().putString("id", id).apply()

/**
 * Rereads the whole file on every call and returns an empty list when no source is selected.
 */
fun loadGuide() = selectedSource?.let { File(sourcesDir(), it).readLines().map { l -> l.split('|') } } ?: listOf()

/**
 * Matches the start time as text, so a field "0100" does not match 100; the first matching row
 * wins.
 */
private fun find(startTime: Long) = loadGuide().firstOrNull { it[0] == "$startTime" }

fun loadProgramTitle(startTime: Long) = find(startTime)?.get(2)
fun loadChannel(startTime: Long) = find(startTime)?.let { ChannelItem(it[1]) }

fun View.show(items: List<Any>) {
  (this as ListView).adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
}

object NullChecks {
  @JvmStatic fun throwParameterIsNull(name: String): Nothing = throw NullPointerException(name)
}
