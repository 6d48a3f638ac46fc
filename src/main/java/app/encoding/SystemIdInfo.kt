package app.encoding

/**
 * Links one generation of a work spec to its assigned system id.
 */
data class SystemIdInfo(
    /**
     * @return The `workSpecId` associated with this unit of work.
     */
    @JvmField
    val workSpecId: String,

    /**
     * @return The `generation` within this unit of work.
     */
    @JvmField
    val generation: Int,

    /**
     * @return The `systemId` for this unit of work.
     */
    @JvmField
    val systemId: Int,
)
