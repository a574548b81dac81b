/*
 * SAX handler that collects the number attribute of each smsquery element, matched ignoring case,
 * into the caller's Vector, adding null where the attribute is absent.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class SmsQueryXmlHandler extends DefaultHandler
{
    public SmsQueryXmlHandler(Vector results)
    {
        super();
        this.results = results;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs)
    {
        if (qName.equalsIgnoreCase("smsquery"))
        {
            String number = attrs.getValue("number");
            results.add(number);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName)
    {}

    private Vector results;
}
