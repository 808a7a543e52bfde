/*
 * Loads a channel for a search result away from the main thread, then turns it on through the
 * search fragment. The program's start time goes to loadChannel on the IO dispatcher. Nothing is
 * turned on if the lookup returns null or the scope is no longer active.
 */
package unnamed

import ar.zalvilin.livewiretv.search.ui.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class TurnOnChannelCoroutine(
    private val fragment: SearchFragment,
    private val program: ProgramItem,
    private val channel: ChannelItem?,
    private val playNow: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val timestamp = program.startTime

        val loadedChannel = withContext(Dispatchers.IO) {

            loadChannel(timestamp)
        }

        if (scope.isActive && loadedChannel != null) {

            // With no given channel, the three-argument turnOn is used. Otherwise the given
            // channel is passed after the loaded one.
            if (channel == null) {

                SearchFragment.turnOn(
                    fragment,
                    loadedChannel,
                    playNow
                )
            } else {

                SearchFragment.turnOn(
                    fragment,
                    loadedChannel,
                    channel,
                    playNow
                )
            }
        }
    }
}
