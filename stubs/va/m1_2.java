// Stand-in: Firebase measurement's shrunk flag holder type, read by app.utils.AppUtils.zza().
package va;

public final class m1_2 {}
