/*
 * Fills an OpenDocument template: a copy of the .odt with each {key} of its content.xml replaced by
 * the key's value (XML escaped).
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class OdtTemplate
{
	private OdtTemplate()
	{
	}

	/** Writes the filled copy of the template resource to the file. */
	static void fill(String resource, Map<String, String> values, File file) throws IOException
	{
		InputStream template = OdtTemplate.class.getResourceAsStream(resource);
		if (template == null)
		{
			throw new IOException("no template " + resource);
		}
		try (ZipInputStream in = new ZipInputStream(template); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file)))
		{
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null)
			{
				byte[] bytes = in.readAllBytes();
				if (entry.getName().equals("content.xml"))
				{
					String xml = new String(bytes, StandardCharsets.UTF_8);
					for (Map.Entry<String, String> value : values.entrySet())
					{
						xml = xml.replace("{" + value.getKey() + "}", escape(value.getValue()));
					}
					bytes = xml.getBytes(StandardCharsets.UTF_8);
				}
				ZipEntry copy = new ZipEntry(entry.getName());
				if (entry.getMethod() == ZipEntry.STORED)
				{
					// the mimetype entry stays first and uncompressed, as the format asks
					CRC32 crc = new CRC32();
					crc.update(bytes);
					copy.setMethod(ZipEntry.STORED);
					copy.setSize(bytes.length);
					copy.setCrc(crc.getValue());
				}
				out.putNextEntry(copy);
				out.write(bytes);
				out.closeEntry();
			}
		}
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
