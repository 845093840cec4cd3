package settings

/** The push token's store under the name the messaging service uses (its TOKEN_KEY). */
typealias PushTokenPrefs = PushTokenStore
