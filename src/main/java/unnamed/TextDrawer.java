/*
 * Draws a block of text lines centred in a box at a position, in a font and a colour. measure
 * (also getPreferredSize) gives the size the lines take. "\n" breaks a line and "\r" is ignored;
 * getText of the text figures joins the lines again with lineSeparator.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.Vector;

public final class TextDrawer implements Serializable
{
    public Font _font = new Font(Font.SANS_SERIF, Font.BOLD, 12);
    public String _curText = "";
    public Color _textColor = Color.black;
    public String lineSeparator = "\n";

    private int x, y, width, height;

    public TextDrawer(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static boolean isIgnoredToken(String token)
    {
        return "\r".equals(token);
    }

    public static boolean isLineBreak(String token)
    {
        return "\n".equals(token);
    }

    private Vector<String> lines()
    {
        Vector<String> lines = new Vector<String>();
        if (_curText.length() > 0)
        {
            for (String line : _curText.replace("\r", "").split("\n", -1))
            {
                lines.add(line);
            }
        }
        return lines;
    }

    private FontMetrics metrics()
    {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(_font);
    }

    /** Width of the longest line by the height of all lines. */
    public Dimension measure()
    {
        FontMetrics fm = metrics();
        int w = 0;
        Vector<String> lines = lines();
        for (String line : lines)
        {
            w = Math.max(w, fm.stringWidth(line));
        }
        return new Dimension(w, fm.getHeight() * Math.max(1, lines.size()));
    }

    public Dimension getPreferredSize()
    {
        return measure();
    }

    public void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public void setLocation(int x, int y)
    {
        setPosition(x, y);
    }

    public void setBoxSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public void setSize(int width, int height)
    {
        setBoxSize(width, height);
    }

    public void setText(String text)
    {
        _curText = text == null ? "" : text;
    }

    public void setFontSize(int size)
    {
        _font = _font.deriveFont((float) size);
    }

    /** Each line centred across the box, the block centred down it. */
    public void draw(Graphics g)
    {
        g.setFont(_font);
        g.setColor(_textColor);
        FontMetrics fm = g.getFontMetrics();
        Vector<String> lines = lines();
        int top = y + (height - fm.getHeight() * lines.size()) / 2;
        for (int i = 0; i < lines.size(); i++)
        {
            String line = lines.get(i);
            g.drawString(line, x + (width - fm.stringWidth(line)) / 2, top + i * fm.getHeight() + fm.getAscent());
        }
    }
}
