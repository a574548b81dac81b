/*
 * A serving order (table ordine_servire), such as "Aperitiv" or "Fel 2", as its screen edits it.
 */
package unnamed;

public final class OrdineServire extends ServeTable
{
}
