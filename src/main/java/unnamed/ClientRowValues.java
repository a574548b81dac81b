/*
 * The columns of the clients list: name, kind, fiscal code (companies), phones and city.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

final class ClientRowValues implements VectorTableSource
{
	@Override
	public Object getValueAt(int row, int column, Vector data)
	{
		Client client = (Client) data.get(row);
		boolean company = client instanceof ClientPersJuridica;
		switch (column)
		{
			case 0:
				return client.toString();
			case 1:
				return company ? "Persoana juridica" : "Persoana fizica";
			case 2:
				return company ? ((ClientPersJuridica) client).getCui() : "";
			case 3:
				return client.getTelefoaneShort(", ");
			default:
				return client.getCity();
		}
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}

	@Override
	public void setValueAt(Object value, int row, int column, Vector data)
	{
	}
}
