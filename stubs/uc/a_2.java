// Stand-in: a shrunk library marker interface that app.utils.AppUtils implements.
package uc;

public interface a_2 {}
