/*
 * Converts a stored pop-up show record into an ActionItem that carries its id and showTime.
 */
package app.popup

import app.dialog2.UserActionDialogTimeEntity
import entity.ActionItem

fun UserActionDialogTimeEntity.toActionItem() = ActionItem(id, showTime)
