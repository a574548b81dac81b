/*
 * A subscription (contract) type, table contract_types: id, name and the sessions a contract of
 * this type holds (0: unlimited).
 */
package unnamed;

public class ContractType
{
	public int id;
	public String name;
	public int sessions;

	@Override
	public String toString()
	{
		return name;
	}
}
