/*
 * SAX handler that turns each call element into a CallLogHolder built from its number, type, date
 * and duration attributes, appends it to the caller's Vector, and prints the whole Vector after
 * each addition.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.restaurant.servlets.CallLog;

public final class CallLogXmlHandler extends DefaultHandler
{
    public CallLogXmlHandler(CallLog hostServlet, Vector calls)
    {
        super();
        this.calls = calls;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs)
    {
        if (qName.equalsIgnoreCase("call"))
        {
            String number = attrs.getValue("number");
            String type = attrs.getValue("type");
            String date = attrs.getValue("date");
            String duration = attrs.getValue("duration");

            // A missing or non-numeric duration makes Integer.parseInt throw
            // NumberFormatException, which ends the parse.
            CallLogHolder clh = new CallLogHolder(number, type, date, Integer.parseInt(duration));
            calls.add(clh);
            System.out.println(calls);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName)
    {}

    private Vector calls;
}
