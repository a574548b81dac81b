/*
 * Gson for the JSON beans that read and write themselves through numeric field ids (the online
 * orders, the geocoded places, the delivery zones): each bean's adapter calls its own
 * toJson/fromJson (writeFields/readFields for some), the names coming from FieldIndexReader and
 * going out through FieldNameWriter; the types with an adapter of their own (DeviceInfo, SyncSource,
 * FacturareSerieBean, the menu JSON ...) get it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ro.ixsanix.restaurant.PolygonLocationBean;
import ro.ixsanix.facturi.FacturareSerieBean;
import ro.ixsanix.restaurant.base.ImpozitComponents;

public final class JsonBeanAdapterFactory implements TypeAdapterFactory
{
	private final FieldIdReader ids = new FieldIndexReader();
	private final FieldWriter names = new FieldNameWriter();

	/** Gson that reads and writes the beans through their own methods. */
	public static Gson createGson()
	{
		return new GsonBuilder().registerTypeAdapterFactory(new JsonBeanAdapterFactory()).serializeNulls().create();
	}

	@Override
	public <T> TypeAdapter<T> create(final Gson gson , TypeToken<T> type)
	{
		final Class<? super T> kind = type.getRawType();
		if (kind == PolygonLocationBean.class)
		{
			return (TypeAdapter<T>) new PolygonLocationAdapter(gson , ids , names);
		}
		final TypeAdapter known = idAdapter(kind , gson);
		if (known != null)
		{
			return known;
		}
		final Method write = method(kind , JsonWriter.class , FieldWriter.class , "toJson" , "writeFields");
		final Method read = method(kind , JsonReader.class , FieldIdReader.class , "fromJson" , "readFields");
		if (write == null || read == null)
		{
			return null;
		}
		return new TypeAdapter<T>()
		{
			@Override
			public void write(JsonWriter out , T value) throws IOException
			{
				if (value == null)
				{
					out.nullValue();
					return;
				}
				call(write , value , gson , out , names);
			}

			@Override
			public T read(JsonReader in) throws IOException
			{
				if (in.peek() == JsonToken.NULL)
				{
					in.nextNull();
					return null;
				}
				try
				{
					T bean = (T) kind.getDeclaredConstructor().newInstance();
					call(read , bean , gson , in , ids);
					return bean;
				}
				catch (ReflectiveOperationException e)
				{
					throw new IOException(kind.getName() , e);
				}
			}
		};
	}

	private static Method method(Class kind , Class stream , Class codec , String... names)
	{
		for (String name : names)
		{
			try
			{
				return kind.getMethod(name , Gson.class , stream , codec);
			}
			catch (NoSuchMethodException e)
			{
				// the bean's method has the other name
			}
		}
		return null;
	}

	private static void call(Method method , Object bean , Object... arguments) throws IOException
	{
		try
		{
			method.invoke(bean , arguments);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof IOException)
			{
				throw (IOException) e.getCause();
			}
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The numeric-id adapter written for this type, null for the others. */
	private TypeAdapter idAdapter(Class kind , Gson gson)
	{
		if (kind == DeviceInfo.class)
		{
			return new DeviceInfoTypeAdapter(gson , ids , names);
		}
		if (kind == SyncSource.class)
		{
			return new SyncSourceTypeAdapter(gson , ids , names);
		}
		if (kind == FacturareSerieBean.class)
		{
			return new InvoiceTypeAdapter(gson , ids , names);
		}
		if (kind == ImpozitComponents.class)
		{
			return new ImpozitComponentsAdapter(ids , names);
		}
		if (kind == Language.class)
		{
			return new LanguageAdapter(ids , names);
		}
		if (kind == ItemProperty.class)
		{
			return new ItemPropertyAdapter(ids , names);
		}
		if (kind == CategoryHolder.class)
		{
			return new CategoryHolderAdapter(gson , ids , names);
		}
		if (kind == IntMapListHolder.class)
		{
			return new IntMapListAdapter(gson , ids , names);
		}
		if (kind == IntegerPairHolder.class)
		{
			return new IntegerPairAdapter(gson , ids , names);
		}
		if (kind == MapListHolder.class)
		{
			return new MapListAdapter(gson , ids , names);
		}
		if (kind == ProductRecord.class)
		{
			return new ProductRecordAdapter(gson , ids , names);
		}
		if (kind == ItemStats.class)
		{
			return new ItemStatsAdapter(gson , ids , names);
		}
		return null;
	}
}
