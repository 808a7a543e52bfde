/*
 * Suspend function object that has the given player programs fragment load its programs when
 * invoked.
 */
package unnamed

import ar.zalvilin.livewiretv.player.ui.channels.PlayerProgramsFragment
import kotlinx.coroutines.CoroutineScope

internal class PlayerProgramsUpdateCoroutine(
    private val fragment: PlayerProgramsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        fragment.loadPrograms()
    }
}
