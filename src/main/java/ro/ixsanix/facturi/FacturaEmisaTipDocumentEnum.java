/*
 * The kinds of sales document the invoice editor issues, with the type code stored with the
 * document (1 proforma or offer, 3 invoice, 6 aviz, 8 firm order) and its printed title.
 */
package ro.ixsanix.facturi;

public enum FacturaEmisaTipDocumentEnum
{
	COMANDA_FERMA(8 , "Comanda ferma"),
	AVIZ(6 , "Aviz de insotire a marfii"),
	FACTURA(3 , "Factura fiscala"),
	PROFORMA_SAU_OFERTA(1 , "Oferta");

	public final int code;
	public final String title;

	FacturaEmisaTipDocumentEnum(int code , String title)
	{
		this.code = code;
		this.title = title;
	}

	/** The kind with this type code, or null. */
	public static FacturaEmisaTipDocumentEnum of(int code)
	{
		for (FacturaEmisaTipDocumentEnum type : values())
		{
			if (type.code == code)
			{
				return type;
			}
		}
		return null;
	}

	@Override
	public String toString()
	{
		return title;
	}
}
