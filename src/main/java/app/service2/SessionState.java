/*
 * Plain mutable holder for the latest start and end times, their flow jobs and a snapshot.
 */
package app.service2;

import app.flow.FlowJob;
import app.state.Snapshot;

public final class SessionState {
  public FlowJob lastStartFlow;
  public long lastStart;
  public Snapshot lastSnapshot;
  public FlowJob lastEndFlow;
  public long lastEnd;
}
