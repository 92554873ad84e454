// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs the method its "action" names. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> act("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, String value) {
    if (property.equals("text")) button.setText(text(value));
    else super.set(property, value);
  }
}
