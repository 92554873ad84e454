// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that adds its point x, y at each update of the view, until the view is reset. */
public class ControlTrace extends ControlDrawable {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  protected InteractiveElement drawable() { return trace; }

  @Override
  protected void set(String property, String value) {
    switch (property) {
      case "connected": trace.connected = bool(value); break;
      case "maxpoints": trace.maxPoints = (int) number(value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refresh() {
    trace.addPoint(trace.x, trace.y);
  }

  @Override
  protected void reset() {
    trace.points.clear();
  }
}
