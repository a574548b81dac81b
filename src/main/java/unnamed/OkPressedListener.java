/*
 * Told when OK (or a value button) of a counting panel is pressed.
 */
package unnamed;

public interface OkPressedListener
{
	void okPressed();
}
