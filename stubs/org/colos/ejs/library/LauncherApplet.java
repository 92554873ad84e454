// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that runs a model inside itself, showing its main window's content. */
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the model's named window into this applet; that window stays hidden. */
  public void captureWindow(AbstractModel model, String windowName) {
    setContentPane(((ControlFrame) model.getView().getElement(windowName)).capture());
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
