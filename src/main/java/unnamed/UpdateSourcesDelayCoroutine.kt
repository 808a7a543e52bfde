/*
 * Waits 100 ms, then selects a source in the TV guide sources fragment, keyed by the timestamp as
 * a string.
 */
package unnamed

import ar.zalvilin.livewiretv.settings.ui.tvguide.TvGuideSourcesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UpdateSourcesDelayCoroutine(
    private val fragment: TvGuideSourcesFragment,
    private val timestamp: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        delay(100L)
        // The timestamp is passed as decimal text, so 1500L becomes "1500".
        fragment.selectSource(timestamp.toString())
    }
}
