/*
 * Two list screens fed from the selected guide. One lists distinct channel names and the other
 * lists the program titles of the channel that is on. Each one launches a main-scope coroutine
 * when its view is created.
 */
package ar.zalvilin.livewiretv.player.ui.channels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.*
import unnamed.*

class PlayerChannelsListFragment : Fragment(R.layout.list) {

  override fun onViewCreated(view: View, state: Bundle?) {
    MainScope().launch(block = PlayerChannelsUpdateCoroutine(this))
  }

  // Keeps the order in which each channel first appears, so rows for News, Movies, News give News,
  // Movies.
  fun loadChannels() = view.show(loadGuide().map { it[1] }.distinct())
}

class PlayerProgramsFragment : Fragment(R.layout.list) {

  override fun onViewCreated(view: View, state: Bundle?) {
    MainScope().launch(block = PlayerProgramsUpdateCoroutine(this))
  }

  /**
   * With no channel on, no row matches and the list is empty.
   */
  fun loadPrograms() = view.show(loadGuide().filter { it[1] == channelOn?.name }.map { it[2] })
}
