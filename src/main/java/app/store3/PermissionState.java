/*
 * Gives the process one lazily created, shared holder that checks once whether the app may read
 * network state and hold wake locks, then keeps each answer. A null Boolean means that permission
 * has not been checked yet. getInstance is synchronized, but the two permission checks take no
 * lock.
 */
package app.store3;

import android.content.Context;

import java.util.ArrayDeque;

public final class PermissionState {
  public static PermissionState instance;
  public String cachedValue = null;
  public Boolean wakeLockGranted = null;
  public Boolean networkStateGranted = null;
  public final ArrayDeque pending = new ArrayDeque<>();

  public static synchronized PermissionState getInstance() {
    PermissionState tempInstance = instance;
    if (tempInstance == null) {
      tempInstance = new PermissionState();
      instance = tempInstance;
    }

    return tempInstance;
  }

  public final boolean hasNetworkStatePermission(Context context) {
    if (this.networkStateGranted == null) {
      // checkCallingOrSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the
      // permission is held. The cached value is never refreshed, so a later grant or revoke goes
      // unseen.
      this.networkStateGranted = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
    }

    Boolean granted = this.networkStateGranted;
    return granted.booleanValue();
  }

  public final boolean hasWakeLockPermission(Context context) {
    if (this.wakeLockGranted == null) {
      this.wakeLockGranted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
    }

    Boolean granted = this.wakeLockGranted;
    return granted.booleanValue();
  }


}
