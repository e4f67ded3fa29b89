// Stand-in: a shrunk library callback interface that app.utils.AppUtils implements (its only member,
// c(Bundle), is the one AppUtils overrides, with an empty body).
package ga;

public interface o_2 {
    void c(android.os.Bundle bundle);
}
