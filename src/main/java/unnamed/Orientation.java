/*
 * Direction in which replicated groups of shapes are laid out.
 */
package unnamed;

public enum Orientation
{
    HORIZONTAL, VERTICAL
}
