/*
 * A diagnosis (table diagnostics): id, code and name.
 */
package unnamed;

public final class DiagnosticCode
{
	public int id;
	public String code;
	public String name;

	@Override
	public String toString()
	{
		return code + " - " + name;
	}
}
