/*
 * Suspend function object that, when run in a coroutine, has the given player channel list
 * fragment load its channels.
 */
package unnamed

import ar.zalvilin.livewiretv.player.ui.channels.PlayerChannelsListFragment
import kotlinx.coroutines.CoroutineScope

internal class PlayerChannelsUpdateCoroutine(
    private val fragment: PlayerChannelsListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        fragment.loadChannels()
    }
}
