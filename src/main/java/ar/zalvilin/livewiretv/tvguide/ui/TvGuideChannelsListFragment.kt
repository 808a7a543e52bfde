/*
 * Lists one row per guide entry, keyed by its start time. For each row view it launches a
 * coroutine given a holder, a fresh reference cell and that row's program.
 */
package ar.zalvilin.livewiretv.tvguide.ui

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.fragment.app.Fragment
import ar.zalvilin.livewiretv.commons.ui.view.ProgramTextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import unnamed.*

open class TvGuideChannelsListFragment : Fragment(R.layout.list) {

  class Program(val startTime: Long)

  class ProgramViewHolder(val containerView: View)

  var pages = listOf<Program>()

  override fun onViewCreated(view: View, state: Bundle?) {
    /**
     * The first field must parse as a Long, or toLong throws. SearchFragment also reads pages to
     * map a clicked position to a start time.
     */
    pages = loadGuide().map { Program(it[0].toLong()) }
    (view as ListView).adapter = object : ArrayAdapter<Program>(activity, 0, pages) {
      // convertView is ignored, so every call builds a new view and launches another coroutine.
      override fun getView(i: Int, convertView: View?, parent: ViewGroup) = ProgramTextView(context).also {
        it.id = R.id.tvProgram
        MainScope().launch(block = ProgramTitleUpdateCoroutine(ProgramViewHolder(it), Ref.ObjectRef(), pages[i]))
      }
    }
  }
}
