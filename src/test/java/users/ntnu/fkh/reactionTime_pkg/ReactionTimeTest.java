/*
 * Tests the reaction-time simulation by clicking its real buttons and moving its sliders, then
 * checking the model's fields and the view's components. Every step runs on the Swing event thread
 * through onEdt, and waitFor polls a condition there until the simulation's timer has moved it on.
 * Each test first builds a model with start(), or through the applet host. closeWindows then exits
 * that model and disposes every window, so the next test starts with no windows left. Closing the
 * main window is checked in a separate JVM, so its exit can be seen from outside.
 */
package users.ntnu.fkh.reactionTime_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

import applethost.AppletHost;

/** Drives the program through its real buttons and sliders, on the Swing thread. */
public class ReactionTimeTest {
  /**
   * Set by start() or by the applet test; closeWindows exits it only while it is not null.
   */
  private reactionTime model;
  private reactionTimeView view;

  /** Starts the model as main does, after its options. */
  private void start() {
    // Added before the model is built, so resources in that folder of the class path can be found
    // while the view is created.
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");
    model = new reactionTime(new String[0]);
    view = model._view;
  }

  @After
  public void closeWindows() throws Exception {
    // The applet test has already stopped its applet and sets model to null, so here the model is
    // not exited a second time.
    onEdt(() -> {
      if (model != null) model._onExit();
      for (Window window : Window.getWindows()) window.dispose();
      return null;
    });
  }

  /**
   * invokeAndWait runs the task on the event thread and blocks until it is done. get() then hands
   * back the result, and it rethrows any failure inside the callable, assertion errors included,
   * so that failure fails the test.
   */
  static <T> T onEdt(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<>(call);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  /**
   * The condition is read on the event thread, where the timer changes the state, every 20 ms.
   * After 15 s it fails with "timed out".
   */
  static void waitFor(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 15000;
    while (!onEdt(condition)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  private void click(JButton button) throws Exception {
    onEdt(() -> { button.doClick(); return null; });
  }

  /** Starts with the light turning red soon, and waits until the brake button allows braking. */
  private void startUntilRed() throws Exception {
    // Short yellow and red times make the light turn red in a fraction of a second. They are set
    // on the event thread, which is where the timer reads them.
    onEdt(() -> { model.tYellow = 0.1; model.tRed = 0.2; return null; });
    click(view.start);
    waitFor(() -> view.brake.isEnabled());
  }

  @Test
  public void startShowsTheSceneWithTheModelsValues() throws Exception {
    start();
    JFrame frame = (JFrame) view.mainframe;
    assertEquals("reaction time vs distance to fully stopped", frame.getTitle());
    assertEquals(new Dimension(620, 286), frame.getSize());
    assertTrue(frame.isShowing());
    assertEquals(model.x0, view.car.x, 0);
    assertTrue(view.greenLight.visible);
    assertFalse(view.yellowLight.visible || view.redLight.visible);
    assertFalse(view.brake.isEnabled());
    assertTrue(view.start.isEnabled() && view.reset.isEnabled());
    // The slider's fraction of its maximum is 20/35, so a full slider stands for 35 m/s, as
    // slidersSetTheNextRun confirms.
    assertEquals(20 / 35.0, view.vx.getValue() / (double) view.vx.getMaximum(), 1e-9);
    assertEquals("initial Velocity=20.0m/s", ((TitledBorder) view.vx.getBorder()).getTitle());
    assertEquals("friction coef=0.8", ((TitledBorder) view.coef.getBorder()).getTitle());
    assertEquals(0, view.time.getValue());
    assertEquals("reaction time=0.00s", view.fieldTime.getText());
    assertEquals("brake distance=0.0m", view.fieldX.getText());
  }

  @Test
  public void startDrivesTheCarAndTurnsTheLightYellowThenRed() throws Exception {
    start();
    onEdt(() -> { model.tYellow = 0.2; model.tRed = 0.5; return null; });
    click(view.start);
    waitFor(() -> view.yellowLight.visible);
    assertFalse(view.greenLight.visible || view.redLight.visible || view.brake.isEnabled());
    waitFor(() -> view.brake.isEnabled());
    onEdt(() -> {
      assertTrue(view.redLight.visible && !view.yellowLight.visible);
      assertTrue(model.t > model.tRed);
      // Before braking the car moves at constant speed, so x = x0 + vi·t exactly.
      assertEquals(model.x0 + model.vi * model.t, model.x, 1e-9);
      assertEquals(model.x, view.car.x, 0);
      // The time bar shows elapsed time as a share of tmax.
      assertEquals(model.t / model.tmax, view.time.getPercentComplete(), 0.001);
      return null;
    });
    // A red time within one step of the yellow time: the step that crosses both turns green off.
    onEdt(() -> { view.reset.doClick(); model.tYellow = 0.61; model.tRed = 0.62; return null; });
    waitFor(() -> view.brake.isEnabled());
    onEdt(() -> { assertTrue(view.redLight.visible && !view.greenLight.visible); return null; });
  }

  @Test
  public void brakeStopsTheCarAndShowsTheVelocityTimeWindow() throws Exception {
    start();
    startUntilRed();
    // The click and the reading of t and tRed happen in the same event, so no timer frame can
    // advance t in between.
    double[] pressed = onEdt(() -> {
      view.brake.doClick();
      return new double[] { model.t, model.tRed };
    });
    assertEquals(pressed[0] - pressed[1], model.reactionTime, 1e-9);
    // The deceleration is the friction coefficient times -9.8; the default coefficient is 0.8.
    assertEquals(0.8 * -9.8, model.a, 1e-9);
    // Once the car has stopped, the model pauses the simulation; by then the last step has taken
    // vx below zero.
    waitFor(() -> model._simulation.isPaused());
    onEdt(() -> {
      assertTrue(model.vx < 0);
      assertTrue(view.arrow2.visible);
      assertEquals(model.xb, view.arrow2.x, 0);
      assertTrue(view.vtplot.isShowing());
      assertTrue(view.dataset.points.size() > 20);
      assertEquals(model.t, view.dataset.points.get(view.dataset.points.size() - 1)[0], 0);
      assertEquals(String.format("reaction time=%.2fs", model.reactionTime), view.fieldTime.getText());
      // The braking distance is the current position minus xb, the position where braking began,
      // which arrow2 marks.
      assertEquals(String.format("brake distance=%.1fm", model.x - model.xb), view.fieldX.getText());
      return null;
    });
  }

  @Test
  public void resetPutsTheCarBackAndClosesTheVelocityTimeWindow() throws Exception {
    start();
    startUntilRed();
    click(view.brake);
    waitFor(() -> view.vtplot.isShowing());
    double oldRed = model.tRed;
    click(view.reset);
    onEdt(() -> {
      assertEquals(model.x0, view.car.x, 0);
      assertEquals(model.vi, model.vx, 0);
      assertEquals(0, model.a, 0);
      // Reset picks a new red time, so it differs from the one startUntilRed set.
      assertNotEquals(oldRed, model.tRed, 0);
      assertTrue(view.greenLight.visible && !view.redLight.visible && !view.yellowLight.visible);
      assertFalse(view.arrow.visible || view.arrow2.visible || view.brake.isEnabled());
      // After reset, the trace and the velocity dataset each hold a single point.
      assertEquals(1, view.trace.points.size());
      assertEquals(1, view.dataset.points.size());
      assertFalse(view.vtplot.isShowing());
      return null;
    });
  }

  @Test
  public void slidersSetTheNextRun() throws Exception {
    start();
    onEdt(() -> {
      view.vx.setValue(view.vx.getMaximum());
      view.coef.setValue(view.coef.getMaximum() / 2);
      return null;
    });
    // A full velocity slider gives 35 m/s, and the coefficient slider at half its maximum gives
    // 0.75.
    assertEquals(35, model.vi, 1e-9);
    assertEquals(0.75, model.coef, 1e-9);
    assertEquals("initial Velocity=35.0m/s", ((TitledBorder) view.vx.getBorder()).getTitle());
    // Reset begins a fresh run that uses the new slider values.
    click(view.reset);
    startUntilRed();
    onEdt(() -> {
      assertEquals(model.x0 + 35 * model.t, model.x, 1e-9);
      view.brake.doClick();
      assertEquals(0.75 * -9.8, model.a, 1e-9);
      return null;
    });
  }

  @Test
  public void closingTheMainWindowExitsThroughOnExit() throws Exception {
    // Starts the same java binary with the same class path, merging stderr into stdout, so a
    // failure message shows up in the assertion text.
    Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        System.getProperty("java.class.path"), CloseMainWindow.class.getName()).redirectErrorStream(true).start();
    assertTrue("still running", process.waitFor(60, TimeUnit.SECONDS));
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(output, 0, process.exitValue());
    // The line printed by the shutdown hook proves that the main frame had been disposed by the
    // time the JVM ended.
    assertTrue(output, output.contains("windows disposed: true"));
  }

  /** Starts the program in its own JVM and closes its main window as a user would. */
  public static class CloseMainWindow {
    public static void main(String[] arguments) throws Exception {
      reactionTime.main(arguments);
      Frame frame = null;
      // Finds the main window by its title; if several frames match, the last one wins.
      for (Frame each : Frame.getFrames()) if (each.getTitle().equals("reaction time vs distance to fully stopped")) frame = each;
      Frame mainframe = frame;
      // Runs at JVM shutdown; a frame that is no longer displayable has been disposed.
      Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("windows disposed: " + !mainframe.isDisplayable())));
      // Sends the same closing event that a window manager sends when the user closes the window.
      SwingUtilities.invokeAndWait(() -> mainframe.dispatchEvent(new WindowEvent(mainframe, WindowEvent.WINDOW_CLOSING)));
      // Keeps the main thread waiting, so any exit comes from the close handling.
      Thread.sleep(30000);
    }
  }

  @Test
  public void lookAndFeelOptionSetsANamedLookAndKeepsItForAnUnknownName() throws Exception {
    try {
      reactionTime.main(new String[] { "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown look name leaves Nimbus in place, and window decoration stays on even with
      // -_doNotDecorateWindows.
      reactionTime.main(new String[] { "-_lookAndFeel", "NoSuchLook", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // Restores the cross-platform look and undecorated windows, so later tests see the defaults.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void panelMenuOpensBothDescriptionPages() throws Exception {
    start();
    // The drawing panel and the control panel share one popup menu of description pages.
    JPopupMenu menu = view.drawingPanel.getComponentPopupMenu();
    assertEquals(menu, view.control.getComponentPopupMenu());
    assertEquals(2, menu.getComponentCount());
    assertEquals("author", ((JMenuItem) menu.getComponent(0)).getText());
    assertEquals("Intro Page", ((JMenuItem) menu.getComponent(1)).getText());
    onEdt(() -> { ((JMenuItem) menu.getComponent(1)).doClick(); return null; });
    JDialog page = null;
    // The page is found by its title among the dialogs that are showing.
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && ((JDialog) window).getTitle().equals("Intro Page") && window.isShowing()) page = (JDialog) window;
    }
    assertEquals(new Dimension(558, 339), page.getSize());
    JEditorPane text = (JEditorPane) find(page, JEditorPane.class).get(0);
    assertTrue(text.getText().contains("Reaction time and braking distance"));
  }

  @Test
  public void appletRunsTheSimulationInsideTheHost() throws Exception {
    JFrame host = new JFrame();
    host.setSize(620, 300);
    // start() shows the host frame, then calls init() and start(); the model is read from the
    // applet's _model field.
    Applet applet = AppletHost.start(host, reactionTimeApplet.class.getName());
    model = (reactionTime) ((reactionTimeApplet) applet)._model;
    view = model._view;
    assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel, applet));
    assertTrue(SwingUtilities.isDescendingFrom(view.start, applet) && SwingUtilities.isDescendingFrom(view.brake, applet));
    // The main window's content is moved into the applet, so the frame itself never shows.
    assertFalse(view.mainframe.isShowing());
    assertTrue(view.car.image.getWidth(null) > 0);
    click(view.start);
    waitFor(() -> model.x > model.x0);
    // Stopping the applet pauses the simulation and disposes the main window; model is then
    // cleared so closeWindows does not exit it again.
    onEdt(() -> { applet.stop(); return null; });
    assertFalse(model._simulation.isPlaying());
    assertFalse(view.mainframe.isDisplayable());
    model = null;
  }

  @Test
  public void restartPlaysWithANewRedTimeAndLogsTimeAndPosition() throws Exception {
    start();
    double oldRed = model.tRed;
    onEdt(() -> { model.restart(); return null; });
    assertTrue(model._simulation.isPlaying());
    assertNotEquals(oldRed, model.tRed, 0);
    // The new red time falls in the interval from tYellow up to, but not including, tYellow + ddt.
    assertTrue(model.tRed >= model.tYellow && model.tRed < model.tYellow + model.ddt);
    waitFor(() -> model.t > 0.3);
    onEdt(() -> { model._simulation.pause(); return null; });
    // data holds one tab-separated line per step, time then position, each rounded by dvalue.
    String[] lines = model.data.split("\n");
    assertEquals("0.05\t11.0", lines[0]);
    assertEquals(model.dvalue(model.t) + "\t" + model.dvalue(model.x), lines[lines.length - 1]);
  }

  @Test
  public void dvalueRoundsToTwoDecimalsHalfAwayFromZero() {
    start();
    // Examples: 1.234 gives 1.23, 1.235001 gives 1.24, and -0.456 gives -0.46, rounding away from
    // zero.
    assertEquals(1.23, model.dvalue(1.234), 0);
    assertEquals(1.24, model.dvalue(1.235001), 0);
    assertEquals(-0.46, model.dvalue(-0.456), 0);
    assertEquals(0, model.dvalue(0), 0);
  }

  /**
   * Searches the whole tree depth-first and collects every component of the given type, nested
   * ones included, in the order they are met.
   */
  private static List<Component> find(Container container, Class<?> type) {
    List<Component> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(child);
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }
}
