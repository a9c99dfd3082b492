/*
 * A PersistedStore of SessionData named "session", created via SessionData() over prefs.
 */
package unnamed

open class SessionStore(prefs: Preferences) :
    PersistedStore<SessionData>(PersistedStoreConfig({ SessionData() }, "session", prefs)) {

}
