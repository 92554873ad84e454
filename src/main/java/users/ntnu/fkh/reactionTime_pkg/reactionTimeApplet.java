package users.ntnu.fkh.reactionTime_pkg;

public class reactionTimeApplet extends org.colos.ejs.library.LauncherApplet {

  /** Constructor */
  public reactionTimeApplet () { }

  /**
   * Search paths are added before the model is created so its images resolve against the codebase.
   */
  public void init () {
    super.init();
    // Add the applet codebase and classbase as classpath
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
    // Add the user classpath to resolve resources
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");

    // Create the model
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new reactionTime ("mainframe",getParentFrame(), getCodeBase(), this, null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new reactionTime (null,null, getCodeBase(), this, null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  /** Start previous reset */
  public void _reset () { _model._reset(); }

  /** Start previous init */
  public void _initialize () {
    _model._initialize();
  }

  /**
   * Stop Applet
   */
  public void stop () {
    _model._onExit();
  }

}
