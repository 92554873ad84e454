// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/** An element drawn in a drawing panel at x, y with the size sizex by sizey, in world units. */
public abstract class ControlDrawable extends ControlElement {
  protected abstract InteractiveElement drawable();

  @Override
  public Object getObject() { return drawable(); }

  @Override
  protected void set(String property, String value) {
    InteractiveElement drawable = drawable();
    switch (property) {
      case "x": drawable.x = number(value); break;
      case "y": drawable.y = number(value); break;
      case "sizex": drawable.sizeX = number(value); break;
      case "sizey": drawable.sizeY = number(value); break;
      case "visible": drawable.visible = bool(value); break;
      case "parent": super.set(property, value); break;
      default:
    }
  }
}
