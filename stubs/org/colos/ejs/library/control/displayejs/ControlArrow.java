// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

/** An arrow from x, y to x + sizex, y + sizey. */
public class ControlArrow extends ControlDrawable {
  private final InteractiveArrow arrow = new InteractiveArrow();

  @Override
  protected InteractiveElement drawable() { return arrow; }

  @Override
  protected void set(String property, String value) {
    if (property.equals("color")) arrow.color = color(value);
    else super.set(property, value);
  }
}
