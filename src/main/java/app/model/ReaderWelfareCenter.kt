/*
 * Holds one ReaderWelfare, the share switch, as its only field.
 */
package app.model

data class ReaderWelfareCenter(
    val shareSwitch: ReaderWelfare,
)
