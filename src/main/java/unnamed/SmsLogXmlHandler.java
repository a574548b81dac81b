/*
 * SAX handler that builds a MessageLogHolder from the own_number, body, person_number and date
 * attributes of each sms element, appends it to the caller's Vector, and prints the whole Vector
 * after every addition.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.restaurant.servlets.SmsLog;

public final class SmsLogXmlHandler extends DefaultHandler
{
    public SmsLogXmlHandler(SmsLog hostServlet, Vector messages)
    {
        super();
        this.messages = messages;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs)
    {
        if (qName.equalsIgnoreCase("sms"))
        {
            String ownNum = attrs.getValue("own_number");
            String body = attrs.getValue("body");
            String personNum = attrs.getValue("person_number");
            String date = attrs.getValue("date");

            // All four values stay strings, so nothing here can fail to parse; absent attributes
            // become null fields.
            MessageLogHolder mlh = new MessageLogHolder(ownNum, body, personNum, date);
            messages.add(mlh);
            System.out.println(messages);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName)
    {}

    private Vector messages;
}
