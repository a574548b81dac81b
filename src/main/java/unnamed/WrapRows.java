/*
 * A left-aligned flow whose rows wrap within the width of a screen (a plain FlowLayout clips what
 * does not fit): its preferred height holds every row the components take at the scope's width.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;

public final class WrapRows extends FlowLayout
{
	private final Component scope;

	public WrapRows(Component scope)
	{
		super(FlowLayout.LEFT);
		this.scope = scope;
	}

	@Override
	public Dimension preferredLayoutSize(Container target)
	{
		int width = scope.getWidth() - 2 * getHgap();
		if (width <= 0)
		{
			return super.preferredLayoutSize(target);
		}
		int x = 0;
		int row = 0;
		int height = getVgap();
		for (Component component : target.getComponents())
		{
			Dimension size = component.getPreferredSize();
			if (x > 0 && x + size.width + getHgap() > width)
			{
				height += row + getVgap();
				x = 0;
				row = 0;
			}
			x += size.width + getHgap();
			row = Math.max(row , size.height);
		}
		return new Dimension(width , height + row + getVgap());
	}
}
