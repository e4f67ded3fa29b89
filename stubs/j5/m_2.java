// Stand-in: a shrunk library interface that app.utils.AppUtils implements; its library is not known
// from the tree and it declares nothing that AppUtils is called through.
package j5;

public interface m_2 {}
