package adserrors

/**
 * The failure a load listener resumes its caller with when an ad fails to load; [reason] is the ad
 * error's reason.
 */
class PrivacyError(val reason: String?) : Exception(reason)
