/*
 * Company data by fiscal code from the company directory named in company_directory.json (here the
 * stand-in server), and the address editor button that fills an address with it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.util.Date;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import companydirectory.CompanyDirectoryServer;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.FileUtils;

public class CompanyDirectoryTest
{
	private static HttpServer server;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		File data = File.createTempFile("firme", ".json");
		FileUtils.writeTextToFile(data.getPath(), "{\"12345678\": [{\"fieldType\": \"COMPANY_NAME\", \"value\": \"Delta SRL\"},"
				+ " {\"fieldType\": \"CITY\", \"value\": \"Arad\"}]}");
		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		server = CompanyDirectoryServer.start(port, data.getPath());
		FileUtils.writeTextToFile(XmlLauncher.configDir + File.separator + "company_directory.json",
				"{\"url\": \"http://localhost:" + port + "/firme?cui=#{cui}&data=#{date}\"}");
	}

	@AfterClass
	public static void stop()
	{
		server.stop(0);
	}

	@Test
	public void theDirectoryAnswersTheFieldsOfAKnownFiscalCodeOnly()
	{
		CompanyDirectory directory = CompanyDirectory.getInstance();
		assertSame(directory, RestLogic.getInstance().companyDirectory);
		Map<AddressFieldType, String> fields = directory.fetchAddressFields(" ro 12345678", new Date());
		assertEquals("Delta SRL", fields.get(AddressFieldType.COMPANY_NAME));
		assertEquals("Arad", fields.get(AddressFieldType.CITY));
		assertTrue(directory.fetchAddressFields("999", new Date()).isEmpty());
	}

	@Test
	public void theEditorButtonFillsTheAddressByItsFiscalCode()
	{
		StructuredAddress address = new StructuredAddress();
		address.setField(AddressFieldType.COMPANY_VATID, "RO12345678");
		new CompanyLookupButton().doAction(address);
		assertEquals("Delta SRL", address.getField(AddressFieldType.COMPANY_NAME));
		assertEquals("Arad", address.getField(AddressFieldType.CITY));
	}
}
