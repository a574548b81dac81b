/*
 * SAX handler that appends the number attribute of every callquery element, matched ignoring case,
 * to the caller's Vector in document order; an element without the attribute adds null.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class CallQueryXmlHandler extends DefaultHandler
{
    public CallQueryXmlHandler(Vector results)
    {
        super();
        this.results = results;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs)
    {
        if (qName.equalsIgnoreCase("callquery"))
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
