// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** A text field that shows its variable in its format. */
public class ControlNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, String value) {
    switch (property) {
      case "format": format = new DecimalFormat(text(value)); break;
      case "editable": field.setEditable(bool(value)); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refresh() {
    field.setText(format.format(variableValue()));
  }
}
