/*
 * Floor plans as XML: toXml writes an editor's figures (read back by FigureLoadHandler), read
 * parses a plan with such a handler, and loadFigures puts read figures into an editor.
 */
package unnamed;

import java.awt.Color;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import ro.prinezo.utils.noarch.Logger;

public final class FigureLoader
{
    private FigureLoader()
    {
    }

    /** Adds the figures to the editor, in order (the last one on top). */
    public static void loadFigures(Editor editor, Vector figures)
    {
        for (Object fig : figures)
        {
            editor.add((Fig) fig);
        }
        editor.damageAll();
    }

    /** The figures read from the plan, or null when it is not a readable plan. */
    public static Vector read(InputSource source, FigureLoadHandler handler)
    {
        try
        {
            SAXParserFactory.newInstance().newSAXParser().parse(source, handler);
            return handler.getFigures();
        }
        catch (Exception e)
        {
            Logger.logException(FigureLoader.class, e);
            return null;
        }
    }

    /** The editor's figures as a plan document. */
    public static String toXml(Editor editor) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("diagram");
        doc.appendChild(root);
        for (Object o : editor.getFigs())
        {
            Fig fig = (Fig) o;
            Element e = doc.createElement("fig");
            if (fig instanceof LocationData)
            {
                LocationData location = (LocationData) fig;
                e.setAttribute("kind", fig instanceof DiagramNode ? "node" : "location");
                e.setAttribute("name", location.getNume());
                e.setAttribute("seats", String.valueOf(location.getNrLocs()));
                e.setAttribute("virtual", String.valueOf(location.isVirtuala()));
                e.setAttribute("details", location.getFullDetails() == null ? "" : location.getFullDetails());
            }
            else if (fig instanceof FigTextBase)
            {
                FigTextBase text = (FigTextBase) fig;
                e.setAttribute("kind", "text");
                e.setAttribute("text", text.getText());
                e.setAttribute("font", String.valueOf(text.getFontSize()));
                e.setAttribute("textColor", hex(text.getTextColor()));
            }
            else if (fig instanceof LineFig)
            {
                int[] ends = ((LineFig) fig).getEnds();
                e.setAttribute("kind", "line");
                e.setAttribute("x1", String.valueOf(ends[0]));
                e.setAttribute("y1", String.valueOf(ends[1]));
                e.setAttribute("x2", String.valueOf(ends[2]));
                e.setAttribute("y2", String.valueOf(ends[3]));
            }
            else if (fig instanceof MultiLineFig)
            {
                StringBuilder points = new StringBuilder();
                for (int[] p : ((MultiLineFig) fig).getPoints())
                {
                    points.append(p[0]).append(',').append(p[1]).append(' ');
                }
                e.setAttribute("kind", "ink");
                e.setAttribute("points", points.toString().trim());
            }
            else
            {
                continue;
            }
            e.setAttribute("x", String.valueOf(fig.getX()));
            e.setAttribute("y", String.valueOf(fig.getY()));
            e.setAttribute("w", String.valueOf(fig.getWidth()));
            e.setAttribute("h", String.valueOf(fig.getHeight()));
            e.setAttribute("fill", hex(fig.getFillColor()));
            e.setAttribute("line", hex(fig.getLineColor()));
            root.appendChild(e);
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    private static String hex(Color color)
    {
        return String.format("#%06x", color.getRGB() & 0xffffff);
    }
}
