// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A line through the points added to it, the oldest dropped beyond maxPoints (0: no limit). */
public class InteractiveTrace extends InteractiveElement {
  public final List<double[]> points = new ArrayList<>();
  public boolean connected;
  public int maxPoints;

  public void addPoint(double x, double y) {
    points.add(new double[] { x, y });
    if (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(Color.blue);
    int[] last = null;
    for (double[] point : points) {
      int[] pixel = { panel.xToPix(point[0]), panel.yToPix(point[1]) };
      if (connected && last != null) g.drawLine(last[0], last[1], pixel[0], pixel[1]);
      else g.fillRect(pixel[0] - 1, pixel[1] - 1, 3, 3);
      last = pixel;
    }
  }
}
