// Stand-in: Firebase measurement's shrunk flag supplier interface (zza() gives the flag's value),
// which app.utils.AppUtils implements. Firebase measurement is not on the class path.
package va;

public interface l1 {
    Object zza();
}
