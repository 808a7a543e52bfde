/*
 * Loads a program's title away from the main thread and shows it in a TV guide row. The program's
 * start time goes to loadProgramTitle on the IO dispatcher. The result is stored in the shared
 * titleRef, and the row's tvProgram view is then updated from it.
 */
package unnamed

import ar.zalvilin.livewiretv.commons.ui.view.ProgramTextView
import ar.zalvilin.livewiretv.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class ProgramTitleUpdateCoroutine(
    private val holder: TvGuideChannelsListFragment.ProgramViewHolder,
    private val titleRef: Ref.ObjectRef<String?>,
    private val program: TvGuideChannelsListFragment.Program
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val timestamp = program.startTime

        // The title is written to titleRef before the activity check, so the ref holds it even if
        // the scope was cancelled during the load.
        titleRef.element = withContext(Dispatchers.IO) {

            loadProgramTitle(timestamp)
        }

        // After cancellation the view is left unchanged.
        if (scope.isActive) {

            val view = holder.containerView.findViewById<ProgramTextView>(R.id.tvProgram)

            view.setText(titleRef.element ?: "")
        }
    }
}
