/*
 * Turns a receipt template into text while SAX parses it. Start-element events add pieces to the
 * current line buffer. Ending a line adds the prefix, the line, the suffix and a newline to
 * output. Field values come from the values map. For "sales" and "comenzi", the handler loops over
 * items, gives the sub-handler a new table for each item, re-parses systemId with the shared
 * reader and appends subHandler.output. A "document" element must start before any line, and a
 * "line" before its pieces, because those two create output and the line buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class ReceiptXmlHandler extends DefaultHandler {

	/**
	 * Replaced by a fresh buffer at each "document" start, which is why the parent can read a
	 * sub-handler's output once per re-parse.
	 */
	public StringBuffer				output;

	/**
	 * Looked up by the "field" attribute of info and barcode elements. On a sub-handler it is
	 * replaced with a per-item table before every re-parse.
	 */
	private Map<String, Object>		values;

	/**
	 * Elements are cast to SaleLine under "sales" and to OrderLine under "comenzi", so the vector
	 * must hold the type that the template element expects.
	 */
	private Vector					items;

	private XMLReader				reader;

	private ReceiptXmlHandler		subHandler;

	private String					systemId;

	private StringBuffer			line;

	/**
	 * Appended exactly as given for each "cutter" element.
	 */
	private String					cutterCode;

	/**
	 * Each "%%content%%" in it is replaced with the barcode field's value.
	 */
	private String					barcodeTemplate;

	/**
	 * The document-level defaults; a line without its own linePrefix or lineSuffix falls back to
	 * these.
	 */
	private String					defaultPrefix	= "";

	private String					defaultSuffix	= "";

	/**
	 * Prefix and suffix for the line being built, set by applyLineAttributes at each line or sales
	 * start.
	 */
	private String					linePrefix		= "";

	private String					lineSuffix		= "";

	/**
	 * Leaves every field except the four prefix and suffix strings null, so only elements that
	 * need none of the others can be handled.
	 */
	public ReceiptXmlHandler() {
		super();
	}

	/**
	 * Keeps the given references; the parent later overwrites subHandler.values directly.
	 */
	public ReceiptXmlHandler( Map<String, Object> values, Vector items, XMLReader reader, ReceiptXmlHandler subHandler, String systemId, String cutterCode,
			String barcodeTemplate ) {
		this.values = values;
		this.items = items;
		this.reader = reader;
		this.subHandler = subHandler;
		this.systemId = systemId;
		this.cutterCode = cutterCode;
		this.barcodeTemplate = barcodeTemplate;
	}

	@SuppressWarnings( "hiding" )
	private void applyLineAttributes( Attributes attributes ) {
		String prefix;
		if ( !Validators.correctString( prefix = attributes.getValue( "linePrefix" ) ) ) {
			prefix = this.defaultPrefix;
		}
		String suffix;
		if ( !Validators.correctString( suffix = attributes.getValue( "lineSuffix" ) ) ) {
			suffix = this.defaultSuffix;
		}
		this.linePrefix = prefix;
		this.lineSuffix = suffix;
	}

	@SuppressWarnings( "hiding" )
	public final void startElement( String uri, String localName, String qName, Attributes attributes ) throws SAXException {
		int charcode;
		if ( qName.equalsIgnoreCase( "document" ) ) {
			this.output = new StringBuffer();
			Attributes attrs = attributes;
			ReceiptXmlHandler target = this;
			String prefix;
			// Missing attributes make the defaults empty strings rather than null, so endElement's
			// concatenation adds nothing for them.
			if ( !Validators.correctString( prefix = attrs.getValue( "linePrefix" ) ) ) {
				prefix = "";
			}
			String suffix;
			if ( !Validators.correctString( suffix = attrs.getValue( "lineSuffix" ) ) ) {
				suffix = "";
			}
			target.defaultPrefix = prefix;
			target.defaultSuffix = suffix;
		}
		if ( qName.equalsIgnoreCase( "line" ) ) {
			line = new StringBuffer();
			applyLineAttributes( attributes );
		}
		// Each item is rendered by re-parsing the same template into the sub-handler. For example,
		// three sale lines give three re-parses and three appended outputs. An IOException is
		// logged and that item is skipped; a SAXException propagates.
		if ( qName.equalsIgnoreCase( "sales" ) ) {
			applyLineAttributes( attributes );
			for ( int i = 0; i < this.items.size(); i++ ) {
				SaleLine saleLine = (SaleLine) this.items.elementAt( i );
				Hashtable hashtable;
				( hashtable = new Hashtable() ).put( "produs", saleLine.product );
				hashtable.put( "cantitate", saleLine.quantity );
				hashtable.put( "pret", saleLine.price );
				hashtable.put( "valoare", saleLine.value );
				this.subHandler.values = hashtable;
				try {
					this.reader.parse( this.systemId );
					StringBuffer subOutput = this.subHandler.output;
					this.output.append( subOutput );
				} catch ( IOException e ) {
					Logger.logException( this, e );
				}
			}
		}
		// Same loop without the pret key. applyLineAttributes is not called here, so the previous
		// line prefix and suffix stay in effect.
		if ( qName.equalsIgnoreCase( "comenzi" ) ) {
			for ( int i = 0; i < this.items.size(); i++ ) {
				OrderLine orderLine = (OrderLine) this.items.elementAt( i );
				Hashtable hashtable;
				( hashtable = new Hashtable() ).put( "produs", orderLine.product );
				hashtable.put( "cantitate", orderLine.quantity );
				hashtable.put( "valoare", orderLine.value );
				this.subHandler.values = hashtable;
				try {
					this.reader.parse( this.systemId );
					StringBuffer subOutput = this.subHandler.output;
					this.output.append( subOutput );
				} catch ( IOException e ) {
					Logger.logException( this, e );
				}
			}
		}
		if ( qName.equalsIgnoreCase( "space" ) ) {
			int count;
			// size must parse as an int; for example, size="3" with char="-" appends "---", using
			// only the first character of char.
			count = Integer.parseInt( attributes.getValue( "size" ) );
			String character;
			character = attributes.getValue( "char" );
			for ( charcode = 0; charcode < count; charcode++ ) {
				this.line.append( character.substring( 0, 1 ) );
			}
		}
		if ( qName.equalsIgnoreCase( "text" ) ) {
			String text = attributes.getValue( "value" );
			this.line.append( text );
		}
		// Nothing is appended when the field is missing from the map. With align="right" the value
		// is padded on the left side through Padding.pad.
		if ( qName.equalsIgnoreCase( "info" ) ) {
			int size = Integer.parseInt( attributes.getValue( "size" ) );
			String field = attributes.getValue( "field" );
			String align = attributes.getValue( "align" );
			boolean alignRight = false;
			if ( align != null ) {
				alignRight = align.equalsIgnoreCase( "right" );
			}
			String value = (String) this.values.get( field );
			if ( field != null && value != null ) {
				String extractedValue = Padding.pad( size, value, Character.valueOf( ' ' ), alignRight );
				this.line.append( extractedValue );
			}
		}
		if ( qName.equalsIgnoreCase( "esc" ) ) {
			// Prepends the ESC character (code 27) to the value attribute, forming a printer
			// escape sequence.
			String escapeCode = '\033' + attributes.getValue( "value" );
			this.line.append( escapeCode );
		}
		if ( qName.equalsIgnoreCase( "cutter" ) ) {
			this.line.append( this.cutterCode );
		}
		if ( qName.equalsIgnoreCase( "int" ) ) {
			try {
				// Appends the single character with that code, for example "10" gives a newline. A
				// non-numeric value is logged and nothing is appended.
				charcode = Integer.parseInt( attributes.getValue( "value" ) );
				this.line.append( (char) charcode );
			} catch ( NumberFormatException e ) {
				Logger.logException( this, e );
			}
		}
		if ( qName.equalsIgnoreCase( "barcode" ) ) {
			String field = attributes.getValue( "field" );
			String data = (String) this.values.get( field );
			// String.replace swaps every occurrence of the placeholder, not just the first.
			String code = this.barcodeTemplate.replace( "%%content%%", data );
			this.line.append( code );
		}
	}

	public final void endElement( String nameSpaceURI, String localName, String qName ) {
		// An empty line is dropped completely, with no prefix, suffix or newline. For example,
		// prefix ">", text "abc" and suffix "<" add ">abc<\n".
		if ( qName.equalsIgnoreCase( "line" ) && this.line.length() > 0 ) {
			String lineText = this.linePrefix + this.line.toString() + this.lineSuffix + '\n';
			this.output.append( lineText );
		}
	}

	/**
	 * Warnings and recoverable errors are only logged, so parsing goes on. Fatal errors keep
	 * DefaultHandler's behaviour of throwing.
	 */
	public final void warning( SAXParseException e ) {
		Logger.logException( this, e );
	}

	public final void error( SAXParseException e ) {
		Logger.logException( this, e );
	}
}
