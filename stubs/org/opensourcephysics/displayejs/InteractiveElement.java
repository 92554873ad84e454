// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Something drawn in a drawing panel at x, y with the size sizeX by sizeY, in world units. */
public abstract class InteractiveElement {
  public double x;
  public double y;
  public double sizeX;
  public double sizeY;
  public boolean visible = true;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
