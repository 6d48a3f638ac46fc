package analytics.events;

import app.task.DispatchTask;

import state.RolloutsStateStore;

import metadata.MetadataDefaults;
import metadata.RolloutAssignment;

import queues.NodeQueue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import collections.AdFactory;

import rollouts.RolloutEntry;
import rollouts.RolloutEntryValue;
import rollouts.RolloutsState;

import app.crashreport.PairHolder;

import workers.CrashlyticsWorkers;

/** Pushes rollout assignment updates into the stored rollout state. */
public final class RolloutStateUpdater {

  public final PairHolder stateHolder;

  public RolloutStateUpdater(PairHolder stateHolder) {
    this.stateHolder = stateHolder;
  }

  /**
   * Converts the given rollout assignments, truncating parameter values to 256 characters, and
   * hands them to the stored rollout state. When that state changes, the new list is processed
   * on a background worker.
   *
   * @param rolloutsState rollouts and their variants
   */
  public void updateRolloutState(RolloutsState rolloutsState) {
    Iterable<RolloutEntry> iterable = rolloutsState.assignments;
    // Capacity is presized from the iterable, falling back to 10 when its size is not known.
    ArrayList<RolloutAssignment> arrayList = new ArrayList<>(AdFactory.sizeOrDefault(iterable, 10));
    for (RolloutEntry entry : iterable) {
      RolloutEntryValue stateFacade = (RolloutEntryValue) entry;
      String rolloutId = stateFacade.rolloutId;
      String variantId = stateFacade.variantId;
      String parameterKey = stateFacade.parameterKey;
      String parameterValue = stateFacade.parameterValue;
      long templateVersion = stateFacade.templateVersion;

      NodeQueue queue = MetadataDefaults.queue;

      // Values over 256 characters are cut to the first 256; for example, 300 becomes 256. A null
      // value would throw here.
      if (parameterValue.length() > 256) {
        parameterValue = parameterValue.substring(0, 256);
      }
      arrayList.add(
          new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
    }

    RolloutsStateStore persistedRollouts = (RolloutsStateStore) stateHolder.rolloutsState;
    // Locks the store so that the update and the getAll snapshot see the same state.
    synchronized(persistedRollouts) {
      // Work is only submitted when update reports a change, so resending identical assignments
      // causes no dispatch.
      if(((RolloutsStateStore)stateHolder.rolloutsState).update(arrayList)) {
        List rolloutsToProcess = ((RolloutsStateStore)stateHolder.rolloutsState).getAll();
        ((CrashlyticsWorkers)stateHolder.workers).worker.submit(new DispatchTask(stateHolder, 6, rolloutsToProcess));
      }
    }

    // Level 3 is Log.DEBUG.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
    }
  }
}
