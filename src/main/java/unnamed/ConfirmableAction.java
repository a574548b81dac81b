/*
 * An action a screen's button runs (it asks what it needs itself).
 */
package unnamed;

public interface ConfirmableAction
{
	void perform();
}
