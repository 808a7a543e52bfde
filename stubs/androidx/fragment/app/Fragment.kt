// Stand-in for androidx's Fragment, served only as AARs: the framework's, showing a layout.
package androidx.fragment.app

import android.os.Bundle
import android.view.*

open class Fragment(private val layout: Int) : android.app.Fragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = inflater.inflate(layout, container, false)
}
