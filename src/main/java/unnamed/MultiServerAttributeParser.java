/*
 * Copies the attributes of an XML element into a bean: each attribute sets the bean's property of
 * the same name (setName for "name"), its text converted to the setter's type (text, int, long,
 * double, boolean). Attributes the bean has no setter for are skipped.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.xml.sax.Attributes;

public final class MultiServerAttributeParser
{
	private MultiServerAttributeParser()
	{
	}

	public static void parse(Object bean , Attributes attributes) throws IllegalAccessException , InvocationTargetException
	{
		for (int i = 0; i < attributes.getLength(); i++)
		{
			String name = attributes.getQName(i);
			if (name == null || name.length() == 0)
			{
				continue;
			}
			Method setter = findSetter(bean.getClass() , "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
			if (setter != null)
			{
				setter.invoke(bean , convert(attributes.getValue(i) , setter.getParameterTypes()[0]));
			}
		}
	}

	private static Method findSetter(Class type , String name)
	{
		for (Method method : type.getMethods())
		{
			if (method.getName().equals(name) && method.getParameterTypes().length == 1)
			{
				return method;
			}
		}
		return null;
	}

	/** The text as a value of the type; a number that cannot be read is 0. */
	static Object convert(String text , Class type)
	{
		String value = text.trim();
		try
		{
			if (type == int.class || type == Integer.class)
			{
				return Integer.valueOf(value);
			}
			if (type == long.class || type == Long.class)
			{
				return Long.valueOf(value);
			}
			if (type == double.class || type == Double.class)
			{
				return Double.valueOf(value);
			}
		}
		catch (NumberFormatException e)
		{
			return type == int.class || type == Integer.class ? (Object) 0 : type == long.class || type == Long.class ? (Object) 0L : (Object) 0.0;
		}
		if (type == boolean.class || type == Boolean.class)
		{
			return Boolean.valueOf(value);
		}
		return text;
	}
}
