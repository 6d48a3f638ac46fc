// Stands in for Firebase Sessions' SessionEvent (firebase-sessions is not in the build): one session
// event with its type and session data.
package app.session

class SessionEvent(val eventType: String, val sessionData: Map<String, String>)
