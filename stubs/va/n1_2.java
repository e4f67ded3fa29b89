// Stand-in: Firebase measurement's shrunk flags registry; c is the flag app.utils.AppUtils.zza() reads.
package va;

public final class n1_2 {
    public static final m1_2 c = new m1_2();
}
