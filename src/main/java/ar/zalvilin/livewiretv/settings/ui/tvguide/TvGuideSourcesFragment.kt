/*
 * Lets the user add a guide source by typing an address into a header field. The address is read
 * on the IO dispatcher and saved in a file named by the current time. Only after that write
 * succeeds is a follow-up coroutine launched. selectSource stores a chosen id and shows it as the
 * field hint.
 */
package ar.zalvilin.livewiretv.settings.ui.tvguide

import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.fragment.app.Fragment
import java.io.File
import java.net.URL
import kotlinx.coroutines.*
import unnamed.*

class TvGuideSourcesFragment : Fragment(R.layout.list) {

  private val address by lazy { EditText(activity).apply { isSingleLine = true } }

  override fun onViewCreated(view: View, state: Bundle?) {
    (view as ListView).addHeaderView(address)
    // An adapter, even an empty one, is needed for the header to appear; the header is then the
    // only row.
    view.show(listOf())
    address.setOnEditorActionListener { field, _, _ ->
      val url = "${field.text}"
      val timestamp = System.currentTimeMillis()
      MainScope().launch {
        // A source that can't be read is not kept.
        if (withContext(Dispatchers.IO) { runCatching { File(sourcesDir(), "$timestamp").writeText(URL(url).readText()) } }.isSuccess)
          // Runs as a child of the outer coroutine, so it stays on the main scope and starts after
          // the write.
          launch(block = UpdateSourcesDelayCoroutine(this@TvGuideSourcesFragment, timestamp))
      }
      // Returning true consumes the editor action.
      true
    }
  }

  fun selectSource(id: String) {
    selectedSource = id
    address.hint = id
  }
}
