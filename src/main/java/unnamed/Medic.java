/*
 * A doctor (table medics): name, function (id and name), workplace, phones and address.
 */
package unnamed;

public final class Medic extends ProcentItem
{
	public String lastName;
	public String firstName;
	public int functionId;
	public String functionName;
	public String workplace;
	public String phone;
	public String mobilePhone;
	public String address;

	@Override
	public String toString()
	{
		return lastName + " " + firstName;
	}
}
