// Stand-in for Microsoft Clarity's log levels (not served by the registry).
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
