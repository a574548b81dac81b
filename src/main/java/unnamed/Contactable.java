/*
 * A partner that can be found by its name: the name in lower case, as the client searches compare it.
 */
package unnamed;

public interface Contactable
{
	String getFullNameLowerCase();
}
