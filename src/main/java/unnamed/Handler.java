/*
 * An empty marker type (Placeholder is its only implementation).
 */
package unnamed;

interface Handler
{
}
