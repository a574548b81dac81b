/*
 * Reads a floor plan written by FigureLoader.toXml: a <diagram> root with one <fig> element per
 * figure (kind node, location, text, line or ink, its box, colours and its own values). The
 * figures are built for the given graph and dialogs, in the order of the file. The plan is valid
 * only when the root was a <diagram>.
 */
package unnamed;

import java.awt.Color;
import java.util.Vector;

import org.tigris.gef.graph.presentation.JGraph;
import org.tigris.gef.presentation.Fig;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class FigureLoadHandler extends DefaultHandler
{
    private final DataInterface dataInterface;
    private final Vector figures = new Vector();
    private boolean diagram;

    public FigureLoadHandler(JGraph graph, PersistentDialogs dialogs)
    {
        this.dataInterface = new DiagramEditor(graph, dialogs);
    }

    /** The figures read, or null when the document was not a diagram. */
    public Vector getFigures()
    {
        return diagram ? figures : null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes a) throws SAXException
    {
        if ("diagram".equals(qName))
        {
            diagram = true;
            return;
        }
        if (!"fig".equals(qName) || !diagram)
        {
            return;
        }
        try
        {
            figures.add(build(a));
        }
        catch (RuntimeException e)
        {
            throw new SAXException("figura incorecta: " + e.getMessage(), e);
        }
    }

    private Fig build(Attributes a)
    {
        String kind = a.getValue("kind");
        int x = number(a, "x"), y = number(a, "y"), w = number(a, "w"), h = number(a, "h");
        Fig fig;
        if ("node".equals(kind) || "location".equals(kind))
        {
            fig = "node".equals(kind) ? new DiagramNode(dataInterface, x, y, w, h) : new LocationFigRect(dataInterface, x, y, w, h);
            LocationData location = (LocationData) fig;
            location.setNume(a.getValue("name"));
            location.setNrLocs(number(a, "seats"));
            location.setVirtuala(Boolean.parseBoolean(a.getValue("virtual")));
            location.setFullDetails(a.getValue("details"));
        }
        else if ("text".equals(kind))
        {
            FigTextBase text = new FigTextBase(dataInterface, x, y, w, h);
            text.setFontSize(number(a, "font"));
            text.setText(a.getValue("text"));
            text.setTextColor(color(a.getValue("textColor")));
            fig = text;
        }
        else if ("line".equals(kind))
        {
            fig = new LineFig(number(a, "x1"), number(a, "y1"), number(a, "x2"), number(a, "y2"));
        }
        else if ("ink".equals(kind))
        {
            String[] points = a.getValue("points").trim().split(" ");
            String[] first = points[0].split(",");
            MultiLineFig ink = new MultiLineFig(Integer.parseInt(first[0]), Integer.parseInt(first[1]));
            for (int i = 1; i < points.length; i++)
            {
                String[] p = points[i].split(",");
                ink.addPoint(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
            }
            fig = ink;
        }
        else
        {
            throw new IllegalArgumentException(String.valueOf(kind));
        }
        if (!"line".equals(kind) && !"ink".equals(kind))
        {
            fig.setBounds(x, y, Math.max(w, fig.getWidth()), Math.max(h, fig.getHeight()));
        }
        fig.setFillColor(color(a.getValue("fill")));
        fig.setLineColor(color(a.getValue("line")));
        return fig;
    }

    private static int number(Attributes a, String name)
    {
        return Integer.parseInt(a.getValue(name));
    }

    private static Color color(String hex)
    {
        return Color.decode(hex);
    }
}
