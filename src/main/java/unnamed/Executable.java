/*
 * An action of a screen run at once (execute), such as adding a revenue type.
 */
package unnamed;

public interface Executable
{
	void execute();
}
