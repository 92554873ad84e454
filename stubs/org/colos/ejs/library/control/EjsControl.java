// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPanel;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Builds a view out of elements and keeps the values of its variables. A method named in a
 * property, such as "_model._method_for_start_action()" or "apply(\"vi\")", is called on the target
 * of that name, or on the view itself.
 */
public class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen;
  private final Simulation simulation;
  private final String capturedWindow;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  final Map<String, Object> values = new HashMap<>();
  private boolean updateSimulation = true;

  /** The window named here, when a frame holds the program, never shows on its own: an applet takes its content. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    capturedWindow = frame == null ? null : name;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Where the default screen begins, or the origin where that screen doesn't exist. */
  public static Point screenOrigin() {
    java.awt.GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation() : new Point();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** The control starts with no elements and no values, so there is nothing to prepare. */
  public void initialize() {
  }

  /** While false, a user's change in the view reaches no variable and no listener. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toExternalForm()); }

  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Gives every panel of the view the simulation's menu of description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JPanel) ((JPanel) element.getObject()).setComponentPopupMenu(simulation.getDescriptionMenu());
    }
  }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(method);
  }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }
  public String getString(String variable) { return (String) values.get(variable); }

  public void setValue(String variable, double value) { values.put(variable, value); }
  public void setValue(String variable, boolean value) { values.put(variable, value); }
  public void setValue(String variable, String value) { values.put(variable, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(capturedWindow)) ((ControlFrame) element).capture();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** A listener's method: copies the variable's value into the model. */
  public void apply(String variable) { ((View) this).read(variable); }

  /** An element's second action: the view shows what the model's action changed. */
  public void updateAfterModelAction() { update(); }

  void variableChanged(String variable, Object value) {
    if (!updateSimulation) return;
    values.put(variable, value);
    for (String method : listeners.getOrDefault(variable, List.of())) invoke(method);
  }

  void invoke(String call) {
    if (call == null) return;
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a method call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    String argument = matcher.group(3);
    try {
      if (argument == null) target.getClass().getMethod(matcher.group(2)).invoke(target);
      else target.getClass().getMethod(matcher.group(2), String.class).invoke(target, argument);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No method for " + call, exc);
    }
  }
}
