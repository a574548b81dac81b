/*
 * The start's callback to the launcher; EmptyCallback is the one in use.
 */
package unnamed;

public interface Callback
{
}
