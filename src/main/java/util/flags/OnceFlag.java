/*
 * Keeps one AtomicBoolean, starting false, reached through the static instance.
 */
package util.flags;

import java.util.concurrent.atomic.AtomicBoolean;

/** Shared atomic flag. */
public final class OnceFlag {
  public static final OnceFlag instance = new OnceFlag();

  public final AtomicBoolean flag = new AtomicBoolean();

}
