/*
 * Receives the phone's SMS log (/system/smslog): the posted XML's <sms own_number body
 * person_number date> elements are kept (SmsLogXmlHandler prints the log after each one); the
 * answer gives how many are kept. Badly formed XML is refused (400).
 */
package ro.ixsanix.restaurant.servlets;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.SmsLogXmlHandler;

public class SmsLog extends HttpServlet
{
	/** The messages received so far (MessageLogHolder). */
	final Vector messages = new Vector();

	@Override
	protected void doPost(HttpServletRequest request , HttpServletResponse response) throws IOException
	{
		byte[] body = request.getInputStream().readAllBytes();
		try
		{
			synchronized (messages)
			{
				CallLog.parse(body , new SmsLogXmlHandler(this , messages));
			}
		}
		catch (Exception e)
		{
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			CallLog.write(response , "<error>XML gresit: " + CallLog.escape(String.valueOf(e.getMessage())) + "</error>\n");
			return;
		}
		CallLog.write(response , "<smslog messages=\"" + messages.size() + "\"/>\n");
	}
}
