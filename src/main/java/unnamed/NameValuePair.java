/*
 * A screen that a module offers: the panel's class name and its tab title.
 */
package unnamed;

public final class NameValuePair
{
	public final String name;
	public final String value;

	public NameValuePair(String name , String value)
	{
		this.name = name;
		this.value = value;
	}
}
