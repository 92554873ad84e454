/*
 * Connects the model to its view and sets up the run loop: the constructor links model, simulation
 * and view to each other, runs at 20 frames per second with one model step per frame, resets with
 * autoplay off, and registers two description pages. getWindowsList and getMainWindow name the two
 * view windows, and setViewLocale pushes translated titles, formats and image paths onto view
 * elements by name before handing over to the base class.
 */
package users.ntnu.fkh.reactionTime_pkg;

class reactionTimeSimulation extends org.colos.ejs.library.Simulation {
  // Constructor

  public reactionTimeSimulation (
    reactionTime _model,
    String _paramName, java.awt.Frame _paramFrame, java.net.URL _paramURL,boolean _isStandAlone
  ){
    translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    // Comparing against the literal keeps a missing property from throwing, and a security
    // exception is treated as not running under the authoring environment.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _exc) {setUnderEjs(false);}
    setCodebase(_paramURL);
    setModel(_model);
    _model._simulation = this;
    // The view is stored in the model and registered here in one expression, so both refer to the
    // same instance the model later fetches with getView().
    setView(_model._view = new reactionTimeView(this,_paramName,_paramFrame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainframe");
    // With dt 0.05 and one step per frame at 20 FPS, model time advances by 1 s per second of
    // wall-clock time when frames keep pace.
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches end with a reset and autoplay off; they differ only in whether autoplay is
    // turned off before or after reset().
    if ( _isStandAlone ) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    this.addDescriptionPage("author","reactionTime_Intro 1.html",558,339);
    this.addDescriptionPage("Intro Page","reactionTime_Intro 2.html",558,339);
  }

 static { org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull()); }

  /**
   * These names must match view element names, the same ones setViewLocale looks up.
   */
  public java.util.ArrayList getWindowsList() {
    java.util.ArrayList list = new java.util.ArrayList();
    list.add("mainframe");
    list.add("vtplot");
    return list;
  }

  public String getMainWindow() { return "mainframe"; }

  /**
   * Sets the visual descriptions (labels, tooltips, window titles) of the control and view
   */
  protected void setViewLocale() {
    // Each translateString falls back to its second argument when the key has no translation.
    getView().getElement("mainframe")
      .setProperty("title", translateString("View.mainframe.title", "reaction time vs distance to fully stopped"))
      .setProperty("size", translateString("View.mainframe.size", "\"620,286\""));
    // Elements with no translatable property are only looked up and get nothing set.
    getView().getElement("control");
    getView().getElement("reset")
      .setProperty("text", translateString("View.reset.text", "reset"));
    getView().getElement("start")
      .setProperty("text", translateString("View.start.text", "start"));
    getView().getElement("brake");
    getView().getElement("params");
    getView().getElement("vx")
      .setProperty("format", translateString("View.vx.format", "initial Velocity=0.0m/s"));
    getView().getElement("coef")
      .setProperty("format", translateString("View.coef.format", "friction coef=0.0"));
    getView().getElement("panel");
    getView().getElement("time")
      .setProperty("format", translateString("View.time.format", "time=0.0\u79d2"));
    getView().getElement("fieldBrake")
      .setProperty("format", translateString("View.fieldBrake.format", "brake time=0.00s"));
    getView().getElement("panel2");
    getView().getElement("fieldTime")
      .setProperty("format", translateString("View.fieldTime.format", "reaction time=0.00s"));
    getView().getElement("fieldX")
      .setProperty("format", translateString("View.fieldX.format", "brake distance=0.0m"));
    getView().getElement("drawingPanel");
    // The image values are quoted strings pointing into the _data folder that _getEjsResources
    // lists.
    getView().getElement("car")
      .setProperty("image", translateString("View.car.image", "\"./_data/redCar.gif\""));
    getView().getElement("greenLight")
      .setProperty("image", translateString("View.greenLight.image", "\"./_data/greenLight.gif\""));
    getView().getElement("yellowLight")
      .setProperty("image", translateString("View.yellowLight.image", "\"./_data/yellowLight.gif\""));
    getView().getElement("redLight")
      .setProperty("image", translateString("View.redLight.image", "\"./_data/redLight.gif\""));
    getView().getElement("arrow2");
    getView().getElement("arrow");
    getView().getElement("trace");
    getView().getElement("vtplot")
      .setProperty("title", translateString("View.vtplot.title", "velocity vs time"))
      .setProperty("size", translateString("View.vtplot.size", "\"410,249\""));
    getView().getElement("plottingPanel")
      .setProperty("title", translateString("View.plottingPanel.title", "velocity vs time"))
      .setProperty("titleX", translateString("View.plottingPanel.titleX", "time(s)"))
      .setProperty("titleY", translateString("View.plottingPanel.titleY", "velocity (m/s)"));
    getView().getElement("dataset");
    // Runs last, so the base class handles the view once these properties are set.
    super.setViewLocale();
  }


}
