package app.profile

import kotlinx.coroutines.sync.Mutex

/** Serializes changes of the profile records and directories (set active, delete). */
val rootMutex = Mutex()
