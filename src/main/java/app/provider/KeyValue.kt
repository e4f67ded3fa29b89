/*
 * Node element pairing a DefaultProvider key with a value of the same type.
 */
package app.provider

import node.Node

interface KeyValue<T> : Node.Element {

  val key: DefaultProvider<T>

  val value: T
}
