/*
 * Wraps a map of AdConfig entries keyed by string.
 */
package app.model

/**
 * A plain class, so equality is by identity, not by map contents.
 */
class AdConfigMap(
    val configs: Map<String, AdConfig>
)
