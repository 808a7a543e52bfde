/*
 * Hosts every screen in the content area, choosing the player on leanback devices and a
 * not-supported screen elsewhere. It offers the six screens through the options menu. Menu item
 * ids are the positions in the screens list, which is how a selection is mapped back to its
 * fragment factory.
 */
package ar.zalvilin.livewiretv.ui

import android.app.Activity
import android.content.pm.PackageManager.FEATURE_LEANBACK
import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment
import ar.zalvilin.livewiretv.player.ui.PlayerFragment
import ar.zalvilin.livewiretv.player.ui.channels.*
import ar.zalvilin.livewiretv.search.ui.SearchFragment
import ar.zalvilin.livewiretv.settings.ui.tvguide.TvGuideSourcesFragment
import ar.zalvilin.livewiretv.tvguide.ui.TvGuideChannelsListFragment
import unnamed.appContext

class MainActivity : Activity() {

  /**
   * Order matters because the index is both the menu id and the lookup key in
   * onOptionsItemSelected.
   */
  private val screens = listOf(
    "Player" to ::PlayerFragment, "Channels" to ::PlayerChannelsListFragment,
    "Programs" to ::PlayerProgramsFragment, "TV guide" to ::TvGuideChannelsListFragment,
    "Search" to ::SearchFragment, "Sources" to ::TvGuideSourcesFragment
  )

  /**
   * Checked afresh on each read.
   */
  private val tv get() = packageManager.hasSystemFeature(FEATURE_LEANBACK)

  override fun onCreate(state: Bundle?) {
    super.onCreate(state)
    // Must be set before any fragment runs, since guide storage reads appContext.
    appContext = applicationContext
    show(if (tv) PlayerFragment() else DeviceNotSupportedFragment())
  }

  /**
   * Items are added always, but returning tv shows the menu only on leanback devices.
   */
  override fun onCreateOptionsMenu(menu: Menu) = tv.also { screens.forEachIndexed { i, screen -> menu.add(0, i, 0, screen.first) } }

  override fun onOptionsItemSelected(item: MenuItem) = true.also { show(screens[item.itemId].second()) }

  /**
   * commit runs the replacement asynchronously, on a later pass of the main loop.
   */
  fun show(fragment: Fragment) = fragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
}
