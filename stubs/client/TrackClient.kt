// Stand-in for an outside tracking SDK's client (not served): it holds the context and sends nothing.
package client

import android.content.Context

class TrackClient(val context: Context)
