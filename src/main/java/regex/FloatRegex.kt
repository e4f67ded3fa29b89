/*
 * Builds one regex, once, when the object is first used, out of named pieces for decimal and
 * hexadecimal floating-point literals.
 */
package regex

/**
 * The text that java.lang.Double.valueOf accepts, as its documentation gives the grammar (optional
 * surrounding whitespace, sign, NaN/Infinity, decimal or hexadecimal significand, exponent, type
 * suffix), so toDoubleOrNull parses only such text.
 */
object FloatRegex {
    @JvmField
    val value: Regex = run {
        val digits = "(\\p{Digit}+)"
        val hexDigits = "(\\p{XDigit}+)"
        val exp = "[eE][+-]?$digits"
        val hexString = "(0[xX]$hexDigits(\\.)?)|(0[xX]$hexDigits?(\\.)$hexDigits)"
        // A hexadecimal form must end in a binary exponent: "0x1.8p1" matches, but "0x1.8" does
        // not.
        val number = "($digits(\\.)?($digits?)($exp)?)|(\\.($digits)($exp)?)|(($hexString)[pP][+-]?$digits)"
        Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|(($number)[fFdD]?))[\\x00-\\x20]*")
    }
}
