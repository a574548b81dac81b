/*
 * Receives the phone's call log (/system/calllog): the posted XML's <call number type date
 * duration> elements are kept (CallLogXmlHandler prints the log after each one). A
 * <callquery number> element is a call coming in: its number is the caller id of the deliveries
 * page, and the answer names the clients of that phone. Badly formed XML is refused (400).
 */
package ro.ixsanix.restaurant.servlets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.utils.Client;
import unnamed.CallLogXmlHandler;
import unnamed.CallQueryXmlHandler;

public class CallLog extends HttpServlet
{
	/** The calls received so far (CallLogHolder). */
	final Vector calls = new Vector();

	@Override
	protected void doPost(HttpServletRequest request , HttpServletResponse response) throws IOException
	{
		byte[] body = request.getInputStream().readAllBytes();
		Vector numbers = new Vector();
		try
		{
			synchronized (calls)
			{
				parse(body , new CallLogXmlHandler(this , calls));
			}
			parse(body , new CallQueryXmlHandler(numbers));
		}
		catch (Exception e)
		{
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			write(response , "<error>XML gresit: " + escape(String.valueOf(e.getMessage())) + "</error>\n");
			return;
		}
		StringBuilder answer = new StringBuilder("<calllog calls=\"").append(calls.size()).append("\">\n");
		for (Object number : numbers)
		{
			if (number == null)
			{
				continue;
			}
			LivrariMainPanel.incomingCall((String) number);
			for (Client client : LivrariMainPanel.findClientsByPhone((String) number))
			{
				answer.append("<client number=\"").append(escape((String) number)).append("\" id=\"").append(client.getId()).append("\" name=\"")
						.append(escape(client.toString().trim())).append("\"/>\n");
			}
		}
		write(response , answer.append("</calllog>\n").toString());
	}

	/** Parses the XML with the handler (SAX). */
	static void parse(byte[] body , DefaultHandler handler) throws Exception
	{
		try (InputStream in = new ByteArrayInputStream(body))
		{
			SAXParserFactory.newInstance().newSAXParser().parse(in , handler);
		}
	}

	static String escape(String text)
	{
		return text.replace("&" , "&amp;").replace("<" , "&lt;").replace(">" , "&gt;").replace("\"" , "&quot;");
	}

	static void write(HttpServletResponse response , String answer) throws IOException
	{
		byte[] bytes = answer.getBytes("UTF-8");
		response.setContentType("text/xml; charset=UTF-8");
		response.setContentLength(bytes.length);
		response.getOutputStream().write(bytes);
	}
}
