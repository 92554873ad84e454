// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider over minimum..maximum that edits its variable. Its steps are a hundredth of the space
 * between two ticks; its title shows the value in its format.
 */
public class ControlSlider extends ControlElement {
  private final JSlider slider = new JSlider(0, 100, 0);
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum;
  private double maximum = 1;
  private DecimalFormat format = new DecimalFormat();
  private boolean showing;

  public ControlSlider() {
    border.setTitleFont(slider.getFont().deriveFont(java.awt.Font.PLAIN, 11f));
    slider.setBorder(border);
    slider.addChangeListener(event -> {
      if (showing) return;
      double value = minimum + (maximum - minimum) * slider.getValue() / slider.getMaximum();
      showTitle(value);
      userChanged(value);
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, String value) {
    showing = true;
    switch (property) {
      case "minimum": minimum = number(value); break;
      case "maximum": maximum = number(value); break;
      case "format": format = new DecimalFormat(text(value)); break;
      case "ticks":
        int ticks = (int) number(value);
        slider.setMaximum(100 * (ticks - 1));
        slider.setMajorTickSpacing(100);
        slider.setPaintTicks(true);
        break;
      default: super.set(property, value);
    }
    showing = false;
  }

  @Override
  protected void refresh() {
    double value = variableValue();
    showing = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum()));
    showing = false;
    showTitle(value);
  }

  private void showTitle(double value) {
    border.setTitle(format.format(value));
    slider.repaint();
  }
}
