/*
 * Channel messages (MessengerDao): the unexpired messages of a channel and of its sub-channels,
 * deleted one by one or by channel. Global events: a topic's last time (the default one when it
 * has none) and the settlements recorded since a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.base.globalevents.GlobalEventResultItem;
import ro.ixsanix.restaurant.base.globalevents.GlobalEventTopicEnum;
import ro.ixsanix.utils.messaging.db.MessengerDao;

public class MessagesAndEventsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void theUnexpiredMessagesOfAChannelAreReadAndDeleted() throws Exception
	{
		MessengerDao dao = new MessengerDao(DatabaseSession.getInstance());
		String channel = "bucatarie" + System.nanoTime();
		long hour = 3600000L;
		dao.insert(channel + "/masa1" , "Comanda 12 gata" , System.currentTimeMillis() + hour);
		dao.insert(channel + "/masa2" , "Comanda 13 gata" , System.currentTimeMillis() + hour);
		dao.insert(channel + "/masa3" , "expirat" , System.currentTimeMillis() - hour);
		DatabaseSession.getInstance().commit();

		Vector<Message> messages = dao.findByChannel(channel);
		assertEquals(2 , messages.size());
		dao.deleteById(messages.get(0).id);
		assertEquals(1 , dao.findByChannel(channel).size());
		dao.deleteByChannel(channel);
		assertEquals(0 , dao.findByChannel(channel).size());
		DatabaseSession.getInstance().commit();
	}

	@Test
	public void aSettlementIsTheLastEventOfItsTopic() throws Exception
	{
		GlobalEventRepository events = GlobalEventRepository.getInstance();
		Timestamp before = events.getLastCreatedAt(GlobalEventTopicEnum.STOCKS);
		Timestamp now = new Timestamp(System.currentTimeMillis());
		assertTrue(before.equals(DateUtils.defaultTimestamp()) || before.before(now));

		events.saveSettlement(GlobalEventTopicEnum.STOCKS , now);
		DatabaseSession.getInstance().commit();
		assertEquals(now , events.getLastCreatedAt(GlobalEventTopicEnum.STOCKS));
		List<GlobalEventResultItem> since = events.getEventsSince(GlobalEventTopicEnum.STOCKS , before);
		GlobalEventResultItem last = since.get(since.size() - 1);
		assertEquals("SETTLEMENT" , last.operationType);
		assertEquals(now , last.createdAt);
		DatabaseSession.getInstance().commit();
	}
}
