package app.util

/**
 * Formats these seconds with [pattern], whose arguments are days, hours, minutes and seconds
 * (e.g. "%1$02d:%2$02d:%3$02d:%4$02d" turns 90061 into "01:01:01:01").
 */
fun Long.toCountdownText(pattern: String): String =
    String.format(pattern, this / 86400, this % 86400 / 3600, this % 3600 / 60, this % 60)
