/*
 * SAX handler that fills one MultiServerBean from the attributes of every element it meets. Later
 * elements can overwrite fields set by earlier ones.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;
import ro.prinezo.utils.noarch.Logger;

final class MultiServerXmlHandler extends DefaultHandler {
	private MultiServerBean bean;

	MultiServerXmlHandler(final MultiServerBean bean) {
		this.bean = bean;
	}

	@Override
	public final void startElement(final String uri, final String localname,
			final String qname, final Attributes attributes) {
		// Reflection errors are logged and parsing continues with the next element.
		try {
			MultiServerAttributeParser.parse(bean, attributes);
		} catch (IllegalAccessException e) {
			Logger.logException(this, e);
		} catch (InvocationTargetException e) {
			Logger.logException(this, e);
		}
	}
}
