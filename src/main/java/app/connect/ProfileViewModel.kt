package app.connect

import android.app.Application
import android.content.Intent
import android.net.VpnService
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.access.AccessRepository
import app.action.ActivityHandler
import app.ads.VpnException
import app.config.ConfigManager
import app.config.ConfigPrefs
import app.config.ProfileStatus
import app.country.GroupList
import app.country.GroupNode
import app.core.AppContainer
import app.logging.AppLog
import app.nodes.NodeState
import app.selection.RequestPolicy
import app.status.ServiceBinderHolder
import app.ui.NodeHealth
import service.VpnService2
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ProfileViewModel keeps one VpUiState in `state`, and every public flow is derived from it. Node
 * groups from ConfigManager rebuild the list, and the core, reached through ServiceBinderHolder,
 * supplies the selection and health. All writes use state.update { copy(...) }, so coroutines
 * running at the same time do not overwrite each other's fields.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is the only writable copy of the UI state; change it through update so the derived
     * flows below follow.
     */
    @JvmField
    val state: MutableStateFlow<VpUiState>
    val stateFlow: StateFlow<VpUiState>
    val selectedNodeFlow: StateFlow<NodeState?>
    val syncingFlow: StateFlow<Boolean>
    val noCreditFlow: StateFlow<Boolean>
    val emptyFlow: StateFlow<Boolean>
    /**
     * The pair is the group count with the interim flag. Its initial value is 1 to false, so
     * before the first emission it reads as non-empty, while emptyFlow starts as true.
     */
    val groupCountFlow: StateFlow<Pair<Int, Boolean>>
    val nodeGroupsFlow: StateFlow<List<NodeState>>
    val selectedNameFlow: StateFlow<String>
    // Node selections (PatchSelector) run one at a time under this lock.
    val profileLock = Mutex()
    // When the core was last asked to refresh its nodes (throttledRefresh).
    var lastRefreshMs = 0L
    /**
     * Serializes syncSelection, so two syncs cannot pick a target from the same snapshot of
     * groups.
     */
    private val loadLock = Mutex()
    private val syncLock = Mutex()
    @JvmField
    val busy = AtomicBoolean()
    /**
     * Guards refreshNodeHealth. compareAndSet lets only the first caller in, and later callers
     * return at once until the finally block resets it.
     */
    private val syncing = AtomicBoolean()
    var timerSeconds = 0L
    /**
     * Holds the first node chosen through setSelectedNode while it is empty. buildState clears it
     * when new groups no longer contain that name. syncSelection takes its last-group branch only
     * while it is empty.
     */
    private var preferredNodeName = ""

    override fun onCleared() = Unit

    init {
        val initialState = VpUiState(
            connection = ConnectionKind.Unknown,
            profilePhase = ProfilePhase.Idle,
            selectedNode = null,
            nodeGroups = emptyList(),
            showConnectingInterim = false,
            showNoCreditDialog = false
        )
        state = MutableStateFlow(initialState)
        stateFlow = state.asStateFlow()

        // Derived flows are shared eagerly for the lifetime of the view model.
        selectedNodeFlow = stateFlow.map { it.selectedNode }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Follows showConnectingInterim, which setSyncing writes.
        syncingFlow = stateFlow.map { it.showConnectingInterim }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        noCreditFlow = stateFlow.map { it.showNoCreditDialog }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        emptyFlow = stateFlow.map { it.nodeGroups.isEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
        groupCountFlow = stateFlow.map { it.nodeGroups.size to it.showConnectingInterim }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 1 to false)
        nodeGroupsFlow = stateFlow.map { it.nodeGroups }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        selectedNameFlow = stateFlow.map { it.selectedNode?.group?.name.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

        // Each emitted GroupList rebuilds the node list. collect handles emissions one after
        // another, so a profile is fully applied before the next one starts.
        viewModelScope.launch { ConfigManager.nodeGroups.collect { applyProfile(it) } }
        viewModelScope.launch {
            // Probes the health of the selected group whenever its name changes.
            // distinctUntilChanged stops re-selecting the same name from probing again, and
            // filterNotNull ignores a cleared selection.
            stateFlow.map { it.selectedNode?.group?.name }
                .distinctUntilChanged()
                .filterNotNull()
                .collect { refreshNode(it) }
        }
        viewModelScope.launch {
            // connectVpn refuses to act while this is still ConnectionKind.Unknown.
            ServiceBinderHolder.connectionKind(application).collect { kind ->
                state.update { it.copy(connection = kind) }
            }
        }
        viewModelScope.launch { startup(application) }
    }

    // Waits until a node is selected.
    suspend fun awaitNode(): Result<NodeState> = runCatching {
        // Suspends until some selectedNode is non-null; if nothing is ever selected, it never
        // returns.
        val node = stateFlow.map { it.selectedNode }.first { it != null }
            ?: throw IllegalStateException("node missing")
        AppLog.d("vpv", "prepare wait [true]")
        node
    }

    suspend fun awaitProfile(): Result<Int> = runCatching {
        // Suspends until the phase is Ready, which syncSelection or setSelectedNode sets.
        val phase = stateFlow.map { it.profilePhase }.first { it == ProfilePhase.Ready }
        AppLog.d("vpv", "profile wait [$phase]")
        2
    }

    // Returns true when the profile is already in place; the selection is then synced.
    suspend fun checkConnection(profile: String): Boolean {
        // A positive long stored under the profile name marks the profile as already loaded. The
        // read runs on the IO dispatcher.
        val ready = withContext(Dispatchers.IO) { ConfigPrefs.getLong(profile, 0L) > 0L }
        if (ready) {
            syncSelection()
        }
        return ready
    }

    /**
     * Asks the core's proxy for the named entry. syncSelection treats a thrown error here as a
     * refusal and rolls the selection back.
     */
    suspend fun fetchNodeInfo(name: String) =
        ServiceBinderHolder.awaitBinder().getProxy().getString(name, RequestPolicy.Default).value

    private suspend fun probeNodeHealth(node: NodeState): Result<NodeState> {
        // Probing is allowed only in Ready. Callers decide what a failure means: refreshNodeHealth
        // keeps the old node, and refreshNode drops the result.
        if (stateFlow.value.profilePhase != ProfilePhase.Ready) {
            AppLog.w("vpv", "waiting for profile ready", null)
            return Result.failure(IllegalStateException("not prepared"))
        }
        val healths: List<NodeHealth> = withContext(Dispatchers.IO) {
            ServiceBinderHolder.awaitBinder().getProxy().checkHealth(node.group.name)
        }
        if (healths.isEmpty()) {
            return Result.failure(IllegalStateException("no health node"))
        }
        // A new NodeState is built from the same group instead of changing the instance held in
        // state.
        val refreshed = NodeState(node.group)
        refreshed.healthLevel
        refreshed.healthScore
        refreshed.healthList = healths
        // overallHealth is the lowest value ignoring CHECKING, or null when every entry is still
        // CHECKING.
        refreshed.overallHealth = healths.filter { it != NodeHealth.CHECKING }.minOrNull()
        AppLog.d(
            "vpv",
            "health level: ${refreshed.healthLevel}, vp:[${healths.joinToString { it.name }}]"
        )
        return Result.success(refreshed)
    }

    /**
     * The minutes are not wrapped into hours. For example, 125 gives mins 2 and secs 5, so
     * "02:05", and 3700 gives "61:40".
     */
    fun formatTime(seconds: Long): String {
        val mins = seconds / 60
        val secs = seconds - mins * 60
        return String.format("%02d:%02d", mins, secs)
    }

    fun connectVpn(connect: Boolean): Result<Pair<String, Intent?>> {
        // The checks run in order: the connection kind must be known, then the profile must be
        // Success, before VpnService is touched.
        if (stateFlow.value.connection == ConnectionKind.Unknown) {
            AppLog.w("vpv", "waiting for server connection", null)
            return Result.failure(VpnException("waiting for server connection"))
        }
        if (ConfigManager.profileState.value != ProfileStatus.Success) {
            AppLog.w("vpv", "profile not retrieval", null)
            return Result.failure(VpnException("Waiting for profile"))
        }
        val ctx = getApplication<Application>()
        if (connect) {
            // prepare returns null when VPN permission is already granted, and the service is then
            // started directly. Otherwise the intent is returned so the caller can ask the user.
            val intent = VpnService.prepare(ctx)
            if (intent == null) {
                val serviceIntent = Intent(AppContainer.application(), VpnService2::class.java)
                // From API 26, a service started this way must go through startForegroundService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(ctx, serviceIntent)
                } else {
                    ctx.startService(serviceIntent)
                }
            } else {
                // The user still has to grant the VPN permission.
                return Result.success("" to intent)
            }
        } else {
            // A disconnect is a broadcast of ActivityHandler.ACTION limited to this app's package.
            ctx.sendBroadcast(Intent(ActivityHandler.ACTION).setPackage(ctx.packageName))
        }
        return Result.success("" to null)
    }

    private suspend fun syncSelection() {
        loadLock.withLock {
            // Suspends until the phase leaves Idle. An Error phase ends the sync without touching
            // the selection.
            val ready = stateFlow.first { it.profilePhase != ProfilePhase.Idle }
            if (ready.profilePhase == ProfilePhase.Error) return
            val selections = withContext(Dispatchers.IO) {
                ServiceBinderHolder.awaitBinder().getProxy().getSelections()
            }
            val nodes = stateFlow.value.nodeGroups
            AppLog.d("vpv", "selections now: ${selections.selected}, NG:${nodes.size}")
            // With no groups there is nothing to pick, but the phase still becomes Ready so
            // waiters such as awaitProfile continue.
            if (nodes.isEmpty()) {
                AppLog.w("vpv", "selections node not found: ${selections.selected}", null)
                state.update { it.copy(profilePhase = ProfilePhase.Ready) }
                return
            }
            val verified = AccessRepository.verifiedFlow().first()
            val initRandom = ConfigPrefs.getLong("node_init_rand", 0L) > 0L
            // The on-screen selection counts only if its group name still exists in the current
            // groups.
            val current = stateFlow.value.selectedNode?.takeIf { selected ->
                nodes.any { it.group.name == selected.group.name }
            }
            val matched = nodes.firstOrNull { it.group.name == selections.selected }
            var changed = true
            val target: GroupNode
            // The cases are tried in order: a user pick that differs from the core; the last group
            // on a first random start without verified access; the core's own selection; then the
            // first group. For example, with the core on "B", no current pick and "B" present, the
            // target is B and changed is false.
            if (current != null && selections.selected != current.group.name) {
                target = current.group
                AppLog.d("vpv", "sync to user [${target.name}]")
            } else if (preferredNodeName.isEmpty() && initRandom && !verified) {
                target = nodes.last().group
                val same = selections.selected == target.name
                changed = !same
                if (!same) {
                    AppLog.w("vpv", "selections node to init: ${target.name}", null)
                }
            } else if (matched != null) {
                target = matched.group
                changed = false
            } else {
                target = nodes.first().group
                changed = selections.selected != target.name
                AppLog.w(
                    "vpv",
                    "selections node not found: ${selections.selected}, use first : ${target.name}",
                    null
                )
            }
            // When the target changes, the UI switches at once and the core is then asked on IO.
            // If fetchNodeInfo throws, the previous group, or null, is restored.
            if (changed) {
                val previous = stateFlow.value.selectedNode
                val phase = ProfilePhase.Ready
                setSelectedNode(target, phase)
                viewModelScope.launch(Dispatchers.IO) {
                    runCatching { fetchNodeInfo(target.name) }
                        .onFailure { setSelectedNode(previous?.group, phase) }
                }
            } else {
                setSelectedNode(target, ProfilePhase.Ready)
            }
            // This runs after the selection has set Ready, because requestRefresh does nothing in
            // any other phase.
            requestRefresh()
        }
    }

    // Waits for the profile to be retrieved before loading it.
    private suspend fun reloadProfile(groups: GroupList) {
        // Suspends until ConfigManager reports Success. If waiting throws, the profile is not
        // loaded.
        val status = runCatching {
            ConfigManager.profileState.filter { it == ProfileStatus.Success }.first()
        }
        if (status.isFailure) return
        withContext(Dispatchers.IO) {
            ServiceBinderHolder.awaitBinder().getProxy().loadProfile(groups.name.orEmpty())
        }
    }

    fun requestRefresh() {
        if (stateFlow.value.profilePhase != ProfilePhase.Ready) {
            AppLog.w("vpv", "requestRefreshNodeState skipped, profile not ready", null)
            return
        }
        // The health probe and the access check run as separate coroutines and do not wait for
        // each other.
        viewModelScope.launch(Dispatchers.IO) { refreshNodeHealth() }
        viewModelScope.launch { stateFlow.value.selectedNode?.let { checkNodeAccess(it.group) } }
    }

    suspend fun refreshNodeHealth() {
        if (!syncing.compareAndSet(false, true)) return
        try {
            if (stateFlow.value.profilePhase != ProfilePhase.Ready) {
                AppLog.w("vpv", "waiting for profile ready", null)
                return
            }
            val groups = stateFlow.value.nodeGroups
            // Groups are probed one after another. A failed probe keeps the group's previous
            // NodeState.
            val nodes = groups.map { node ->
                probeNodeHealth(node).getOrDefault(node)
            }
            val phase = stateFlow.value.profilePhase
            // Results are dropped if a new profile replaced the groups while probing.
            state.update { if (it.nodeGroups.map { n -> n.group } != groups.map { n -> n.group }) it else buildState(it, nodes, phase) }
        } finally {
            syncing.compareAndSet(true, false)
        }
    }

    // Syncs the selection with the core again.
    suspend fun selectNode() = syncSelection()

    // A node row was clicked: it is shown selected at once and the core's "PROXY" selector follows;
    // PatchSelector puts the previous node back if the core refuses.
    fun selectNode(group: GroupNode) {
        val previous = stateFlow.value
        setSelectedNode(group, previous.profilePhase)
        // PatchSelector receives the previous node and phase so it can restore them.
        viewModelScope.launch { PatchSelector(this@ProfileViewModel, group, previous.selectedNode, previous.profilePhase).run() }
    }

    // After the core stopped the groups are applied again, which reloads the profile.
    suspend fun refreshNodeState(groups: GroupList) = applyProfile(groups)

    /**
     * Sets the selection and keeps the current phase.
     */
    fun applyGroup(group: GroupNode) = setSelectedNode(group, stateFlow.value.profilePhase)

    // Entry points of ProfileEventListener for the core's profile broadcasts.
    fun launchWaitState() = viewModelScope.launch { waitState() }

    fun launchLoadGuard() = viewModelScope.launch { ProfileLoadGuard(this@ProfileViewModel).run() }

    fun launchResumeRetry(key: String?) = viewModelScope.launch { resumeRetry(key.orEmpty()) }

    fun usageLabel(seconds: Long): String = formatTime(seconds)

    // A negative time (not started) shows as an empty text.
    fun timeLabel(seconds: Long): String = if (seconds < 0L) "" else formatTime(seconds)

    fun setSyncing(syncing: Boolean) {
        state.update { it.copy(showConnectingInterim = syncing) }
    }

    /**
     * Each group starts with one CHECKING entry per node, capped at 10. For example, 25 nodes give
     * 10 entries and 3 nodes give 3. The phase stays Loading until a sync marks it Ready.
     */
    suspend fun applyProfile(groups: GroupList) {
        val result = runCatching {
            groups.groups.map { group ->
                val node = NodeState(group)
                node.healthList = List(group.nodes.size.coerceAtMost(10)) { NodeHealth.CHECKING }
                node
            }
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            val nodes = result.getOrThrow()
            AppLog.d("vpv", "handle profile changed, groups: ${nodes.size}")
            state.update { buildState(it, nodes, ProfilePhase.Loading) }
        } else {
            AppLog.w("vpv", "testing node error", error)
            state.update {
                it.copy(profilePhase = ProfilePhase.Error, selectedNode = null, nodeGroups = emptyList())
            }
        }
        // After an error, neither syncing nor loading is attempted.
        if (state.value.profilePhase == ProfilePhase.Error) return
        // A profile already marked as loaded only needs its selection synced. Otherwise the code
        // waits for ConfigManager and then loads the profile into the core.
        if (!checkConnection(groups.name.orEmpty())) {
            reloadProfile(groups)
        }
    }

    suspend fun refreshNode(name: String) {
        val nodes = stateFlow.value.nodeGroups
        // Returns when the name is no longer in the list, for example after a profile change.
        val index = nodes.indexOfFirst { it.group.name == name }
        if (index == -1) return
        val refreshed = probeNodeHealth(nodes[index]).getOrNull() ?: return
        // The index is looked up again inside update, because the list may have been replaced
        // while the probe ran.
        state.update { current ->
            val position = current.nodeGroups.indexOfFirst { it.group.name == name }
            if (position != -1) {
                val updated = current.nodeGroups.toMutableList()
                updated[position] = refreshed
                buildState(current, updated, current.profilePhase)
            } else {
                current
            }
        }
    }

    private suspend fun checkNodeAccess(node: GroupNode) {
        // The AUTO_RAND group is exempt from the access check.
        if (node.name == "AUTO_RAND") return
        // A missing verification is only logged; the selection stays as it is.
        if (!AccessRepository.verifiedFlow().first()) {
            AppLog.w("vpv", "locked node selected without verified access: ${node.name}", null)
        }
    }

    private fun buildState(
        current: VpUiState,
        nodes: List<NodeState>,
        phase: ProfilePhase
    ): VpUiState {
        val preferredName = preferredNodeName
        // A preferred name that the new groups lack is cleared, which re-opens syncSelection's
        // last-group branch.
        if (nodes.none { it.group.name == preferredName }) preferredNodeName = ""
        // The selection is resolved by name to the new list's instance, or becomes null when the
        // group is gone.
        val selected = current.selectedNode?.group?.name?.let { name ->
            nodes.firstOrNull { it.group.name == name }
        }
        return current.copy(profilePhase = phase, selectedNode = selected, nodeGroups = nodes)
    }

    fun findNodeState(group: GroupNode?, nodes: List<NodeState>): NodeState? {
        if (group == null) return null
        // For a group not in the list, a fresh NodeState is returned, so the selection can point
        // at a group missing from nodeGroups.
        return nodes.firstOrNull { it.group.name == group.name } ?: NodeState(group)
    }

    fun setSelectedNode(group: GroupNode?, phase: ProfilePhase) {
        state.update { current ->
            val node = findNodeState(group, current.nodeGroups)
            // Only the first non-null selection after a clear becomes the preferred name.
            if (node != null && preferredNodeName.isEmpty()) {
                preferredNodeName = node.group.name
            }
            current.copy(profilePhase = phase, selectedNode = node)
        }
    }
}
