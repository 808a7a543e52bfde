/*
 * Reuses the TV guide list and, on a row click, launches a coroutine to turn on a channel for that
 * program. Its companion switches the channel that is on and may open the player.
 */
package ar.zalvilin.livewiretv.search.ui

import android.os.Bundle
import android.view.View
import android.widget.ListView
import ar.zalvilin.livewiretv.player.ui.PlayerFragment
import ar.zalvilin.livewiretv.tvguide.ui.TvGuideChannelsListFragment
import ar.zalvilin.livewiretv.ui.MainActivity
import kotlinx.coroutines.*
import unnamed.*

class SearchFragment : TvGuideChannelsListFragment() {

  override fun onViewCreated(view: View, state: Bundle?) {
    super.onViewCreated(view, state)
    (view as ListView).setOnItemClickListener { _, _, i, _ ->
      val time = pages[i].startTime
      // Plays now only if the program has already started, that is, if its start time is not after
      // the current time.
      MainScope().launch(block = TurnOnChannelCoroutine(this, ProgramItem(time), channelOn, time <= System.currentTimeMillis()))
    }
  }

  companion object {
    fun turnOn(fragment: SearchFragment, channel: ChannelItem, playNow: Boolean) {
      channelOn = channel
      if (playNow) (fragment.activity as MainActivity).show(PlayerFragment())
    }

    /**
     * Moves previous to the front without duplicating it, because ChannelItem equality is by name:
     * recent [A, B] with previous B becomes [B, A].
     */
    fun turnOn(fragment: SearchFragment, channel: ChannelItem, previous: ChannelItem, playNow: Boolean) {
      recentChannels.remove(previous)
      recentChannels.add(0, previous)
      turnOn(fragment, channel, playNow)
    }
  }
}
