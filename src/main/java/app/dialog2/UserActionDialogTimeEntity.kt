/*
 * Mutable id and show-time pair; the empty constructor sets both to zero.
 */
package app.dialog2

data class UserActionDialogTimeEntity(
    var id: Int,
    var showTime: Int
){
    constructor() : this(0,0)
}
