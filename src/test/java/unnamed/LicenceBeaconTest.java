/*
 * The licence beacon: the start runs the beacon thread; a beacon sent to the licence server stand-in
 * (whose address is the beaconUrl setting) is refused, and only the answer for this installation
 * and session reaches the listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import licenceserver.LicenceServer;
import ro.prinezo.licensing.noarch.v2024.LicenseBeacon;
import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;

public class LicenceBeaconTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void theStartRunsTheBeaconAndKeepsTheInstallId() throws Exception
	{
		assertTrue(LicenseManager.getInstance().beaconThread.isAlive());
		String id = new String(Files.readAllBytes(new File(TestProgram.workDir , "installid.json").toPath()) , StandardCharsets.UTF_8);
		assertNotNull(UUID.fromString(new Gson().fromJson(id , String.class)));
	}

	@Test
	public void theLicenceServerRefusesTheBeacon() throws Exception
	{
		LicenseManager manager = LicenseManager.getInstance();
		UUID installId = UUID.randomUUID();
		UUID sessionId = UUID.randomUUID();
		BlockingQueue<LicenseBeaconResponse> answers = new ArrayBlockingQueue<>(10);
		LicenseResponseListener listener = answers::add;
		String before = Settings.getInstance().get("beaconUrl");
		try (ServerSocket server = LicenceServer.start(0))
		{
			Settings.getInstance().put("beaconUrl" , "ws://localhost:" + server.getLocalPort() + "/beacon?sessionid=#{sessionid}");
			manager.listeners.add(listener);
			Gson gson = new GsonBuilder().create();
			LicenseBeacon beacon = new LicenseBeacon();
			beacon.setInstallId(installId);
			beacon.setSystemInfo(SystemInfoCollector.systemInfo);
			BeaconUrlProvider url = new BeaconUrlProvider(sessionId);
			BeaconThread thread = new BeaconThread(manager , url , gson , installId , sessionId , beacon);
			SocketClient socket = new SocketClient(url , new BeaconResponseHandler(thread));
			for (int i = 0; i < 100 && socket.session == null; i++)
			{
				Thread.sleep(100);
			}
			socket.session.sendText(gson.toJson(beacon));
			LicenseBeaconResponse answer;
			do
			{
				answer = answers.poll(10 , TimeUnit.SECONDS);
				assertNotNull("no answer" , answer);
			}
			while (!sessionId.equals(answer.getSessionId()));
			assertEquals(installId , answer.getInstallId());
			assertEquals("no licence" , answer.getErrorsFromServer());
			assertNull(answer.getEncryptedLicense());
			socket.session.disconnect();
		}
		finally
		{
			manager.listeners.remove(listener);
			Settings.getInstance().put("beaconUrl" , before == null ? "wss://beacon-service.example/beacon?sessionid=#{sessionid}" : before);
		}
	}

	@Test
	public void anAnswerForAnotherSessionIsIgnored()
	{
		LicenseManager manager = LicenseManager.getInstance();
		UUID installId = UUID.randomUUID();
		UUID sessionId = UUID.randomUUID();
		BlockingQueue<LicenseBeaconResponse> answers = new ArrayBlockingQueue<>(10);
		LicenseResponseListener listener = answers::add;
		manager.listeners.add(listener);
		try
		{
			BeaconThread thread = new BeaconThread(manager , new BeaconUrlProvider(sessionId) , new Gson() , installId , sessionId , new LicenseBeacon());
			BeaconResponseHandler handler = new BeaconResponseHandler(thread);
			handler.onMessage("{\"installId\":\"" + installId + "\",\"sessionId\":\"" + UUID.randomUUID() + "\"}");
			handler.onMessage("{\"installId\":\"" + UUID.randomUUID() + "\",\"sessionId\":\"" + sessionId + "\"}");
			assertTrue(answers.isEmpty());
			handler.onMessage("{\"installId\":\"" + installId + "\",\"sessionId\":\"" + sessionId + "\"}");
			assertEquals(1 , answers.size());
		}
		finally
		{
			manager.listeners.remove(listener);
		}
	}
}
