// Stand-in for the outside consent SDK's result callback (not served); the stand-in check never calls it.
package startup

object ConsentCallback
