/*
 * Hands one fixed int to whatever receives it: as a listener event it calls onValueChanged on the
 * player listener, and as a mapper it passes the int to the database's setIntValue and yields
 * null.
 */
package app.dispatch;

import arch.Mapper;
import player.PlayerApi;
import player.PlayerEngine;
import sqlite.SupportDatabase;
import util.ListenerRegistry;

public final class IntOperationAction implements Mapper, ListenerRegistry.Event {
  public final int operand;

  public IntOperationAction(int operand) { this.operand = operand; }

  @java.lang.Override
  public void invoke(java.lang.Object input) {
    int operand = this.operand;
    PlayerApi.EventListener listener = (PlayerApi.EventListener) input;
    int engineFlag = PlayerEngine.stateFlag;
    listener.onValueChanged(operand);
  }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) {
    int operand = this.operand;
    ((SupportDatabase) input).setIntValue(operand);
    return null;
  }
}
