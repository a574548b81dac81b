/*
 * Draws a text label inside a GEF rectangle figure: paint draws the rectangle, then centres the
 * text held by a TextDrawer inside it and draws that text. Changing the text or the font resizes
 * the drawer to the measured text plus a margin. The figure then grows to fit that size but never
 * shrinks. A right-click popup offers delete, text editing, font size, colours and z-order
 * commands, and it is empty while the figure is locked.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.tigris.gef.base.CmdReorder;
import org.tigris.gef.presentation.FigRect;
import org.tigris.gef.util.Localizer;

public final class FigTextBase extends FigRect implements MouseListener,
  Serializable
{
  protected TextDrawer figTextDrawer;
  /**
   * Transient, so it is not serialized with the figure and is null after deserialization.
   */
  protected transient DataInterface owner;
  
  public FigTextBase(DataInterface dataInterface, int x, int y, int w, int h)
  { super(x, y, w, h);
    figTextDrawer = new TextDrawer(x, y, w, h);
    this.owner = dataInterface;
  }
  
  public final Dimension getMinimumSize()
  { Dimension size = figTextDrawer.measure();
    // Adds a margin of 6 in width and 5 in height to the measured text, e.g. text measuring 40x12
    // gives a 46x17 minimum.
    size.setSize(size.getWidth() + 6, size.getHeight() + 5);
    return size;
  }
  
  public final void paint(Graphics g)
  { Graphics2D g2d = (Graphics2D) g.create();
    g2d.setStroke(new BasicStroke(1.0f));
    super.paint(g2d);
    g2d.dispose();
    Dimension size = getMinimumSize();
    // Centres the text box in the figure: with _x=10, _w=100 and a minimum width of 46, x = 10 +
    // 27 = 37. A figure narrower than its text gives an offset to the left of _x.
    int x = _x + ((_w - size.width) / 2);
    int y = _y + ((_h - size.height) / 2);
    figTextDrawer.setPosition(x, y);
    figTextDrawer.draw(g);
    g2d.dispose();
  }
  
  /**
   * A locked figure gets an empty list, so no menu appears. Otherwise the delete and edit items
   * come first, then a separator, the Font submenu (size, foreground, background) and the ordering
   * submenu built from GEF's shared reorder commands.
   */
  public final Vector getPopUpActions(MouseEvent me)
  { if (getLocked()) return new Vector(0);
    Vector v = new Vector();
    JMenuItem mi = new JMenuItem("Font Size");
    mi.addActionListener(new FontSizeListener(FigTextBase.this));
    JMenuItem mi2 = new JMenuItem("Schimba text");
    mi2.addActionListener(new TextEditListener(FigTextBase.this));
    JMenuItem mi3 = new JMenuItem(Labels.sterge);
    mi3.addActionListener(new DeleteFigListener(this));
    JMenuItem mi4 = new JMenuItem("Background Color");
    mi4.addActionListener(new FillColorListener(this));
    JMenuItem mi5 = new JMenuItem("Forground Color");
    mi5.addActionListener(new TextColorListener(this));
    JMenu m = new JMenu("Font");
    m.add(mi);
    m.add(mi5);
    m.add(mi4);
    JMenu m2 = new JMenu(Localizer.localize("PresentationGef", "Ordering"));
    m2.setMnemonic('O');
    m2.add(CmdReorder.BringForward);
    m2.add(CmdReorder.SendBackward);
    m2.add(CmdReorder.BringToFront);
    m2.add(CmdReorder.SendToBack);
    v.add(mi3);
    v.add(mi2);
    v.add(new JPopupMenu.Separator());
    v.add(m);
    v.add(m2);
    return v;
  }
  
  /**
   * All five MouseListener callbacks are empty, so registering this figure as a mouse listener has
   * no effect.
   */
  public final void mouseClicked(MouseEvent e)
  {}
  
  public final void mousePressed(MouseEvent e)
  {}
  
  public final void mouseReleased(MouseEvent e)
  {}
  
  public final void mouseEntered(MouseEvent e)
  {}
  
  public final void mouseExited(MouseEvent e)
  {}
  
  /**
   * Resizes grow-only: with _w=100 and a new minimum width of 46 the width stays 100, while a
   * minimum width of 130 widens the figure to 130.
   */
  protected final void updateText(String text)
  { figTextDrawer.setText(text);
    Dimension size = getMinimumSize();
    figTextDrawer.setSize(size.width, size.height);
    setSize(Math.max(size.width, _w), Math.max(size.height, _h));
  }
  
  public final void setFontSize(int size)
  { figTextDrawer.setFontSize(size);
    Dimension dim = getMinimumSize();
    figTextDrawer.setSize(dim.width, dim.height);
    setSize(Math.max(dim.width, _w), Math.max(dim.height, _h));
  }
  
  public final int getFontSize()
  { return figTextDrawer._font.getSize();
  }
  
  public final void setText(String text)
  { updateText(text);
  }
  
  // returns the text with its line breaks replaced by the drawer's line separator
  public final String getText()
  { TextDrawer drawer = figTextDrawer;
    String text = drawer._curText;
    String lineSeparator = drawer.lineSeparator;
    StringBuffer buffer = new StringBuffer(text.length());
    // Returning the delimiters as tokens lets each \n and \r be handled on its own. Tokens
    // accepted by isIgnoredToken are dropped, and line breaks become lineSeparator.
    StringTokenizer tokenizer = new StringTokenizer(text, "\n\r", true);
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      if (TextDrawer.isIgnoredToken(token)) continue;
      if (TextDrawer.isLineBreak(token)) buffer.append(lineSeparator);
      else buffer.append(token);
    }
    return buffer.toString();
  }
  
  public final void setTextColor(Color color)
  { figTextDrawer._textColor = color;
  }
  
  public final Color getTextColor()
  { return figTextDrawer._textColor;
  }
  
  /**
   * Always returns an empty string; use getText for the content.
   */
  public final String toString()
  { return "";
  }
  
}
