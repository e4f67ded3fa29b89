package provider

import network.ApiFactory

/** The pop-ups' remote side: the factory their service is made from. */
class DatabaseHolder(@JvmField val apiFactory: ApiFactory)
