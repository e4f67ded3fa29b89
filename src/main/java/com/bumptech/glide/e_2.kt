package com.bumptech.glide

/**
 * The request-header values VideoApp.onCreate sets at start and H5Config takes over: user agent
 * [s], channel [t], app version [v], install id [w], language tag [x], time zone [y] and SIM
 * operator with network country [z].
 */
object e_2 {
    @JvmField var s: String = ""
    @JvmField var t: String = ""
    @JvmField var v: String = ""
    @JvmField var w: String = ""
    @JvmField var x: String = ""
    @JvmField var y: String = ""
    @JvmField var z: String = ""
}
