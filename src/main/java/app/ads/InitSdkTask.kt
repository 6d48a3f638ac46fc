/*
 * Exposes AdViewModel.initSdk as a standalone task and returns its Result unchanged.
 */
package app.ads

internal suspend fun initSdkTask(
    vm: AdViewModel
) = vm.initSdk()
