/*
 * Two constants, status and id, with ordinals 0 and 1.
 */
package unnamed;

public enum LookupKind
{
  status, id
}
