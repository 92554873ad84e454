// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: a Swing timer on the event thread plays setFPS frames a second, each doing
 * setStepsPerDisplay model steps, then the model's update (its constraints) and a view update.
 */
public class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private final Timer timer = new Timer(50, e -> frame());
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean loopDisabled;
  private final JPopupMenu descriptionMenu = new JPopupMenu();

  /** Resources here come from the class path, so the library's folder is not needed. */
  public static void setPathToLibrary(String path) {
  }

  /** Nothing here differs when run under the authoring tool. */
  public void setUnderEjs(boolean underEjs) {
  }

  /** Resources are found through ResourceLoader's search path, which the applet extends. */
  public void setCodebase(URL codebase) {
  }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  /** The main already handles the options this program knows. */
  public void processArguments(String[] arguments) {
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void disableLoop() { loopDisabled = true; }
  public void enableLoop() { loopDisabled = false; }

  private void frame() {
    if (loopDisabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }

  /** The main window, captured into the applet, is laid out with its new container. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  /** Ends the run for good: the loop stops, the windows close and the model frees its memory. */
  void exit() {
    pause();
    for (Object name : getWindowsList()) ((Window) view.getElement((String) name).getObject()).dispose();
    model._freeMemory();
  }

  /** The names of the view's windows. */
  public java.util.ArrayList getWindowsList() { return new java.util.ArrayList(); }

  /** The name of the window that the description pages open over. */
  public String getMainWindow() { return null; }

  /** Sets the texts of the view in the current language; the view keeps the ones it has. */
  protected void setViewLocale() {
  }

  /** No translation is held, so the default is the text. */
  public String translateString(String key, String defaultText) { return defaultText; }

  public void addDescriptionPage(String name, String file, int width, int height) {
    JMenuItem item = new JMenuItem(name);
    item.addActionListener(e -> openPage(name, file, width, height));
    descriptionMenu.add(item);
  }

  /** The menu of description pages that the view's panels offer on a right click. */
  public JPopupMenu getDescriptionMenu() { return descriptionMenu; }

  private void openPage(String name, String file, int width, int height) {
    Window owner = (Window) view.getElement(getMainWindow()).getObject();
    JDialog dialog = new JDialog(owner, name);
    try {
      URL url = ResourceLoader.getResource(file);
      String html = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
      JEditorPane pane = new JEditorPane("text/html", html);
      pane.setEditable(false);
      dialog.add(new JScrollPane(pane));
    } catch (IOException exc) {
      throw new RuntimeException(exc);
    }
    dialog.setSize(width, height);
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
  }
}
