/*
 * Callback interface whose one method, onComplete, takes no arguments and returns nothing.
 */
package app.task2;

public interface Listener {

  void onComplete();
}
