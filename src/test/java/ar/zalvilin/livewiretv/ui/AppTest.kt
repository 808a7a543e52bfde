/*
 * Drives the app under Robolectric. One test checks that the not-supported screen closes the
 * activity. The other walks all six menu screens on a leanback device: it adds guide sources,
 * picks programs from search and checks each list's visible rows. Waiting is done by idling the
 * main looper in steps while background IO keeps running.
 */
package ar.zalvilin.livewiretv.ui

import android.content.pm.PackageManager.FEATURE_LEANBACK
import android.widget.*
import ar.zalvilin.livewiretv.player.ui.PlayerFragment
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class AppTest {

  // Lazy, so the activity is created on first use, after any feature set before that.
  private val activity by lazy { Robolectric.setupActivity(MainActivity::class.java) }

  private val screen get() = activity.fragmentManager.findFragmentById(android.R.id.content)

  private val list get() = screen.view as ListView

  // Idles the main looper; IO goes on.
  private fun until(check: () -> Boolean) {
    // Runs up to 99 rounds of 50 ms looper time, each followed by a short real sleep, then fails.
    repeat(99) {
      idleMainLooper(50, MILLISECONDS)
      if (check()) return
      Thread.sleep(9)
    }
    fail()
  }

  private fun open(item: Int, vararg rows: String) {
    shadowOf(activity).clickMenuItem(item)
    // Compares the texts of the laid-out child rows with the expected rows, in order.
    until { rows.toList() == (0 until list.childCount).map { "${(list.getChildAt(it) as TextView).text}" } }
  }

  @Test
  fun notSupportedScreenCloses() = activity.run {
    findViewById<Button>(R.id.btnClose).performClick()
    assertTrue(isFinishing)
  }

  @Test
  fun userGoesThroughEveryScreen() {
    // Must come before the first use of activity, since onCreate picks the starting screen from
    // this feature.
    shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(FEATURE_LEANBACK, true)
    val player = screen as PlayerFragment
    assertFalse(player.recentChannelsReady)
    idleMainLooper(200, MILLISECONDS)
    assertTrue(player.recentChannelsReady)

    open(5, "")
    val field = list.getChildAt(0) as EditText
    // The first address is not a URL, so no file is written for it.
    for (address in listOf("no such place", "${javaClass.getResource("/guide")}")) {
      field.setText(address)
      field.onEditorAction(0)
      until { true }
    }
    // Expects exactly one kept source file, and expects the field hint to show its name.
    until { listOf("${field.hint}") == sourcesDir().list()!!.toList() }
    open(3, "Morning", "Film", "Late")
    for ((row, channel) in listOf(1 to "Movies", 0 to "News")) {
      open(4, "Morning", "Film", "Late")
      list.performItemClick(null, row, 0)
      until { activity.title == channel }
    }
    // After picking Movies and then News, the player is expected to list Movies as the only recent
    // channel.
    open(0, "Movies")
    // Programs lists only the rows of the channel that is on, News.
    open(2, "Morning", "Late")
    open(1, "News", "Movies")
  }
}
