/*
 * A screen that builds its content in doStuff, called once after it was created.
 */
package unnamed;

public interface Initializable
{
    void doStuff();
}
