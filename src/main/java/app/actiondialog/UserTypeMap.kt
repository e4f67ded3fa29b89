/*
 * Holds a mutable, insertion-ordered lookup table with one entry.
 */
package app.actiondialog

object UserTypeMap {
    val map = linkedMapOf<String, String>("zh" to "user_zh")
}
