/*
 * Pairs a TextView with its Editable after a text change; editable may be null.
 */
package ui.textevent

import android.text.Editable
import android.widget.TextView

data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)
