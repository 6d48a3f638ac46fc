// Stand-in for a bundled SDK's task base class (app.work.Task: internal, declared nowhere, no public API names it): the parent that app/task2/BaseTask extends; the files call no member of it.
package app.work;

public abstract class Task {
}
