/*
 * Shows the channel that is on as the screen title and lists the names of recent channels, then
 * launches a coroutine on the main scope.
 */
package ar.zalvilin.livewiretv.player.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.*
import unnamed.*

class PlayerFragment : Fragment(R.layout.list) {

  // Starts false; the test expects it to turn true once the main looper has idled after the screen
  // opens.
  var recentChannelsReady = false

  override fun onViewCreated(view: View, state: Bundle?) {
    activity.title = channelOn?.name
    view.show(recentChannels.map { it.name })
    MainScope().launch(block = RecentChannelsLoadedCoroutine(this))
  }
}
