// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What a simulation asks of its view. */
public interface View {
  /** Copies every value from the view into the model. */
  void read();
  /** Copies one named value from the view into the model. */
  void read(String variable);
  /** Hands every model value to the view under its name. */
  void propagateValues();
  void reset();
  /** Takes the model's values and refreshes every element. */
  void update();
  ControlElement getElement(String name);
}
