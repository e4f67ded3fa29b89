package regex


public inline fun String.toDoubleOrNull(): Double? {
    return try {
        // Only parse text that the float pattern accepts
        if (FloatRegex.value.matches(this)) toDouble() else null
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * Parses the string as a decimal [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNull(): Int? {
    require(10 in Character.MIN_RADIX..Character.MAX_RADIX) { "radix 10 was not in the valid range" }

    val length = this.length
    if (length == 0) return null

    var index = 0
    var start: Boolean
    // Digits are summed as a negative number because Int holds one more negative value.
    // "-2147483648" parses; "2147483648" gives null.
    var limit = -java.lang.Integer.MAX_VALUE

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // non-empty string with sign is not a number

        when (firstChar) {
            '-' -> {
                start = true
                limit = Integer.MIN_VALUE
            }
            '+' -> start = false
            else -> return null
        }
        index++
    } else {
        start = false
    }

    // Int.MIN_VALUE / 36
    val limitForMaxRadix = -59652323

    var limitBeforeMul = limitForMaxRadix
    var result = 0

    while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // Checks the loose radix-36 bound first and tightens to limit / 10 only when it is
        // crossed.
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            }
            else {
                return null
            }
        }

        result *= 10
        // Ensures result - digit stays at or above limit. For "2147483648", -2147483640 <
        // -2147483647 + 8 returns null.
        if (result < limit + digit) {
            return null
        }
        index++
        result -= digit
    }

    // result is already negative, so only a leading '-' keeps its sign.
    return if (start) result else -result
}
