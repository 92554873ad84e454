// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A bar filled as far as its variable lies between minimum and maximum, with the value as text. */
public class ControlBar extends ControlElement {
  private final JProgressBar bar = new JProgressBar(0, 1000);
  private double minimum;
  private double maximum = 1;
  private DecimalFormat format = new DecimalFormat();

  public ControlBar() {
    bar.setStringPainted(true);
  }

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void set(String property, String value) {
    switch (property) {
      case "minimum": minimum = number(value); break;
      case "maximum": maximum = number(value); break;
      case "format": format = new DecimalFormat(text(value)); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refresh() {
    double value = variableValue();
    bar.setValue((int) Math.round((value - minimum) / (maximum - minimum) * bar.getMaximum()));
    bar.setString(format.format(value));
  }
}
