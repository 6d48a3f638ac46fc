/*
 * Abstract subclass of Task that adds no members of its own.
 */
package app.task2;

import app.work.Task;

public abstract class BaseTask extends Task {
}
