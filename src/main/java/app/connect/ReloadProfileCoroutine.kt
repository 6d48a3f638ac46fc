package app.connect

suspend fun reloadProfile(profileRepository: GroupList) {
        // Suspends until a service binder is available before the profile name is passed on.
        val binder = ServiceBinderHolder.awaitBinder()
        val payLoadMode = profileRepository.name
        binder.loadProfile(payLoadMode)
}
