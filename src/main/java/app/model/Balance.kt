package app.model

/** The user's coins and premium after an unlock, as the server's balance model carries them. */
data class Balance(
    val coin: Int,
    val premium: Int,
    val dedicatedPremium: Int
)
