// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An image whose lower left corner stands at x, y. */
public class InteractiveImage extends InteractiveElement {
  public Image image;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || image == null) return;
    int left = panel.xToPix(x);
    int top = panel.yToPix(y + sizeY);
    g.drawImage(image, left, top, panel.xToPix(x + sizeX) - left, panel.yToPix(y) - top, null);
  }
}
