/*
 * Node element that takes in a Resolver through accept.
 */
package app.provider

import node.Node

interface ResolverAcceptor : Node.Element {

  fun accept(resolver: Resolver)
}
