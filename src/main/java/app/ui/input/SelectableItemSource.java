/*
 * An ItemSource under a narrower name that adds no members of its own.
 */
package app.ui.input;

public interface SelectableItemSource extends ItemSource {
}
