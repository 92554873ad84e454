// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A panel that draws its elements in world units, minimumX..maximumX across and minimumY..maximumY
 * up. An autoscaled axis spans the points of its traces instead, once they hold any.
 */
public class DrawingPanel2D extends JPanel {
  public final List<InteractiveElement> elements = new ArrayList<>();
  public double minimumX;
  public double maximumX = 1;
  public double minimumY;
  public double maximumY = 1;
  public boolean autoscaleX;
  public boolean autoscaleY;
  /** The margins, in pixels, left free of the drawing on the left, right, top and bottom. */
  protected int left, right, top, bottom;
  /** The world range drawn now: xmin, xmax, ymin, ymax. */
  protected final double[] range = new double[4];

  public int xToPix(double x) {
    return left + (int) Math.round((x - range[0]) / (range[1] - range[0]) * (getWidth() - left - right));
  }

  public int yToPix(double y) {
    return getHeight() - bottom - (int) Math.round((y - range[2]) / (range[3] - range[2]) * (getHeight() - top - bottom));
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    range[0] = minimumX;
    range[1] = maximumX;
    range[2] = minimumY;
    range[3] = maximumY;
    if (autoscaleX) autoscale(0);
    if (autoscaleY) autoscale(1);
    for (InteractiveElement element : elements) element.draw(this, (Graphics2D) g);
  }

  /** Fits the axis (0 for x, 1 for y) to the points of the traces. */
  private void autoscale(int axis) {
    double low = Double.POSITIVE_INFINITY;
    double high = Double.NEGATIVE_INFINITY;
    for (InteractiveElement element : elements) {
      if (!(element instanceof InteractiveTrace)) continue;
      for (double[] point : ((InteractiveTrace) element).points) {
        low = Math.min(low, point[axis]);
        high = Math.max(high, point[axis]);
      }
    }
    if (low > high) return;
    if (high - low < 1e-9) high = low + 1;
    range[2 * axis] = low;
    range[2 * axis + 1] = high;
  }
}
