// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A drawing panel with axes, a title and the titles of its axes. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() {
    panel = new PlottingPanel2D();
  }

  @Override
  protected void set(String property, String value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "title": plot.title = text(value); break;
      case "titleX": plot.titleX = text(value); break;
      case "titleY": plot.titleY = text(value); break;
      default: super.set(property, value);
    }
  }
}
