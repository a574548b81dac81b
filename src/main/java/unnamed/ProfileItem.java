/*
 * An item of a licence profile (the primary, secondary, tertiary and fallback lists of a
 * ProfileSource).
 */
package unnamed;

public final class ProfileItem
{
}
