// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A panel that draws its elements in world units. */
public class ControlDrawingPanel extends ControlElement {
  protected DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, String value) {
    switch (property) {
      case "autoscaleX": panel.autoscaleX = bool(value); break;
      case "autoscaleY": panel.autoscaleY = bool(value); break;
      case "minimumX": panel.minimumX = number(value); break;
      case "maximumX": panel.maximumX = number(value); break;
      case "minimumY": panel.minimumY = number(value); break;
      case "maximumY": panel.maximumY = number(value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refresh() {
    panel.repaint();
  }
}
