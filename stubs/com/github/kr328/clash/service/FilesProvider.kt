// Stands in for the Clash service's FilesProvider (a DocumentsProvider of the profile files), which no
// Maven registry serves.
package com.github.kr328.clash.service

import android.provider.DocumentsProvider

abstract class FilesProvider : DocumentsProvider()
