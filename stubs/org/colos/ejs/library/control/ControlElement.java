// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.RootPaneContainer;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * One element of a view. A property value that names a variable of the view follows it at each
 * update; any other value is a constant: a number, true/false, a colour, or text, quoted or not.
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<>();

  /** The Swing or drawing object that this element shows. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    set(property, value);
    return this;
  }

  /** Applies one property; the properties of parent, place, layout, colour and state are shared. */
  protected void set(String property, String value) {
    Object object = getObject();
    switch (property) {
      case "parent": case "position": place(); break;
      case "layout": container(object).setLayout(layout(text(value))); break;
      case "background": container(object).setBackground(color(value)); break;
      case "visible": ((Component) object).setVisible(bool(value)); break;
      case "enabled": ((Component) object).setEnabled(bool(value)); break;
      default:
    }
  }

  /** Shows the element's current values, after the bound properties have been applied. */
  protected void refresh() {
  }

  /** Clears what the element has gathered. */
  protected void reset() {
  }

  void update() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      if (control.values.containsKey(property.getValue())) set(property.getKey(), property.getValue());
    }
    refresh();
  }

  protected String property(String property) { return properties.get(property); }

  /** The current value of the variable that the property "variable" names. */
  protected double variableValue() { return number(property("variable")); }

  /** A user's change: the bound variable takes the value, then the element's second action runs. */
  protected void userChanged(Object value) {
    control.variableChanged(property("variable"), value);
    control.invoke(property("_ejs_SecondAction_"));
  }

  /** Runs the method that a property names, then the element's second action. */
  protected void act(String property) {
    control.invoke(property(property));
    control.invoke(property("_ejs_SecondAction_"));
  }

  protected double number(String value) {
    Object bound = control.values.get(value);
    return bound != null ? ((Number) bound).doubleValue() : Double.parseDouble(text(value));
  }

  protected boolean bool(String value) {
    Object bound = control.values.get(value);
    return bound != null ? (Boolean) bound : Boolean.parseBoolean(text(value));
  }

  /** A constant text, without its quotes. */
  protected static String text(String value) {
    return value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
  }

  /** "620,286" as {620, 286}. */
  protected static int[] pair(String value) {
    String[] parts = text(value).split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** A colour's name, such as "white", or "r,g,b". */
  protected static Color color(String value) {
    String[] parts = text(value).split(",");
    if (parts.length == 3) {
      return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }
    try {
      return (Color) Color.class.getField(parts[0].trim()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown colour " + value, exc);
    }
  }

  private static LayoutManager layout(String value) {
    if (value.startsWith("grid:")) {
      String[] parts = value.substring(5).split(",");
      return new GridLayout(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
    return value.equals("border") ? new BorderLayout() : new FlowLayout();
  }

  private static Container container(Object object) {
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  /** Puts the element into its parent, at its position in a border layout. */
  private void place() {
    String parent = property("parent");
    if (parent == null) return;
    Object into = control.getElement(text(parent)).getObject();
    Object object = getObject();
    if (object instanceof InteractiveElement) {
      if (!((DrawingPanel2D) into).elements.contains(object)) ((DrawingPanel2D) into).elements.add((InteractiveElement) object);
      return;
    }
    String position = property("position");
    Container container = container(into);
    container.add((Component) object, position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }
}
