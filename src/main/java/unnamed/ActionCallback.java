/*
 * A callback with no arguments that a screen invokes to run its registered action.
 */
package unnamed;

/** Runs the action a screen registered, such as a toolbar or menu entry. */
public interface ActionCallback {
	void onAction();
}
