/*
 * The languages of the menu texts (the names and stories maps of the menu JSON).
 */
package unnamed;

public enum Language
{
	EN, CN, RO
}
