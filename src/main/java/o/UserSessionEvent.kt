package o

import java.io.Serializable

/** The signed-in user's identity and properties, as the session manager saves and reports them. */
class UserSessionEvent(val featureUserId: Int, val userId: String, val properties: Map<String, Serializable?>?)
