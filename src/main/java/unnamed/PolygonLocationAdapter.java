/*
 * Gson type adapter that lets PolygonLocationBean serialize itself. write and read handle JSON
 * null, and otherwise pass the stream, the Gson instance and a field context to the bean's own
 * toJson or fromJson. The reader and writer contexts are fixed at construction and shared by every
 * call.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.restaurant.PolygonLocationBean;

/**
 * Adapter used by PolygonLocationBean
 */
public final class PolygonLocationAdapter extends TypeAdapter<PolygonLocationBean> implements AddressFieldTypeCodec
{

	private Gson gson;
	private FieldIdReader readContext;
	private FieldWriter writeContext;

	public PolygonLocationAdapter(Gson gson , FieldIdReader readContext , FieldWriter writeContext)
	{
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}
	
	@Override
	public void write(JsonWriter out , PolygonLocationBean value) throws IOException
	{
		if(value == null)
		{
			out.nullValue();
			return ;
		}
		
		value.toJson(gson , out , writeContext);
	}

	@Override
	public PolygonLocationBean read(JsonReader in) throws IOException
	{
		// The null token is consumed so the reader moves past it, and read returns null.
		if (in.peek() == JsonToken.NULL)
		{
			in.skipValue();
			return null;
		}

		// A fresh bean is filled from the stream; fromJson must consume the whole value.
		PolygonLocationBean bean = new PolygonLocationBean();
		bean.fromJson(gson , in , readContext);
		
		return bean;
	}
	
}
