// Stand-in for Jetpack Compose's Modifier (androidx.compose.ui), which the build does not carry:
// only the Element marker that app.provider's modifier-local interfaces extend.
package node;

public interface Node {
    interface Element extends Node {
    }
}
