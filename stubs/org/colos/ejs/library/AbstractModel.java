// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/**
 * The base of a model: its simulation runs it, and these calls route the model's own requests to
 * that simulation and its view.
 */
public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected ExternalApp _external = new ExternalApp();

  public abstract Simulation getSimulation();
  public abstract View getView();
  public abstract void _resetSolvers();
  public abstract String _externalInitCommand(String name);
  public abstract void _externalSetValues(boolean redraw, ExternalApp app);
  public abstract void _externalGetValues(boolean redraw, ExternalApp app);
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public boolean _isPlaying() { return getSimulation().isPlaying(); }
  public void _play() { getSimulation().play(); }
  public void _initialize() { initialize(); }
  public void _resetView() { getView().reset(); }
  public void _reset() { getSimulation().reset(); }
  public void _onExit() { getSimulation().exit(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
