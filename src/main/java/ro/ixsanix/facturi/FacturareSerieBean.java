/*
 * The series of a kind of issued document: the kind (tipDocument), the series and its current
 * number. It writes and reads itself through the numeric field ids (InvoiceTypeAdapter).
 */
package ro.ixsanix.facturi;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

public class FacturareSerieBean
{
	public FacturaEmisaTipDocumentEnum tipDocument;
	public String serie;
	public int numar;

	public void toJson$49(Gson gson , JsonWriter out , FieldWriter fields) throws IOException
	{
		out.beginObject();
		fields.writeFieldId(out , 27);
		GsonAdapters.adapterFor(gson , FacturaEmisaTipDocumentEnum.class , tipDocument).write(out , tipDocument);
		fields.writeFieldId(out , 547);
		out.value(serie);
		fields.writeFieldId(out , 57);
		out.value(numar);
		out.endObject();
	}

	public void fromJson$49(Gson gson , JsonReader in , FieldIdReader fields) throws IOException
	{
		in.beginObject();
		while (in.hasNext())
		{
			int id = fields.readFieldId(in);
			if (in.peek() == JsonToken.NULL)
			{
				in.nextNull();
				if (id == 27)
				{
					tipDocument = null;
				}
				else if (id == 547)
				{
					serie = null;
				}
				continue;
			}
			switch (id)
			{
				case 27:
					tipDocument = gson.getAdapter(FacturaEmisaTipDocumentEnum.class).read(in);
					break;
				case 547:
					serie = in.nextString();
					break;
				case 57:
					try
					{
						numar = in.nextInt();
					}
					catch (NumberFormatException e)
					{
						throw new JsonSyntaxException(e);
					}
					break;
				default:
					in.skipValue();
			}
		}
		in.endObject();
	}
}
