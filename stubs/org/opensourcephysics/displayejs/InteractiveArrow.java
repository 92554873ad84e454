// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An arrow from x, y to x + sizeX, y + sizeY, its head at the end. */
public class InteractiveArrow extends InteractiveElement {
  public Color color = Color.black;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    int x0 = panel.xToPix(x);
    int y0 = panel.yToPix(y);
    int x1 = panel.xToPix(x + sizeX);
    int y1 = panel.yToPix(y + sizeY);
    g.setColor(color);
    g.drawLine(x0, y0, x1, y1);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    for (double side : new double[] { -0.5, 0.5 }) {
      g.drawLine(x1, y1, (int) Math.round(x1 - 8 * Math.cos(angle + side)), (int) Math.round(y1 - 8 * Math.sin(angle + side)));
    }
  }
}
