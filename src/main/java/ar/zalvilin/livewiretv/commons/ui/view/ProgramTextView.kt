/*
 * A plain TextView subclass used for each row of the TV guide list.
 */
package ar.zalvilin.livewiretv.commons.ui.view

import android.content.Context
import android.widget.TextView

class ProgramTextView(context: Context) : TextView(context)
