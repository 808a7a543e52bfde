/*
 * Waits 200 ms, then marks the player fragment's recent channels as ready by setting
 * recentChannelsReady.
 */
package unnamed

import ar.zalvilin.livewiretv.player.ui.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RecentChannelsLoadedCoroutine(
    private val fragment: PlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        delay(200L)

        fragment.recentChannelsReady = true
    }
}
