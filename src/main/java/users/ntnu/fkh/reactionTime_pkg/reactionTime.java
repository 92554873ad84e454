/*
 * Simulates a car driving at constant speed toward a traffic light that turns yellow and then red
 * at random times, and measures how long the user takes to press brake after red and how far the
 * car then travels. The constructor hands control to the simulation object and takes back the view
 * it built. On each animation tick, step() advances position, velocity and time with an
 * Euler-Richardson solver, and update() runs _constraints1 to switch the lights, log data and
 * pause once the car reverses. reset() restores all field defaults and builds a fresh solver,
 * while initialize() restores only the run state and reloads the solver from the current fields.
 */
package users.ntnu.fkh.reactionTime_pkg;

public class reactionTime extends org.colos.ejs.library.AbstractModel {
  public reactionTimeSimulation _simulation = null;
  public reactionTimeView _view = null;
  public reactionTime _model = this;

  static public String _getEjsModel () { return "users/ntnu/fkh/reactionTime.xml"; }
  static public String _getModelDirectory () { return "users/ntnu/fkh/"; }
  /**
   * Lists the image files the view loads, so they are packaged and found together with the model.
   */
  static public java.util.Set<String> _getEjsResources () {
    java.util.Set<String> resources = new java.util.HashSet<String>();
    resources.add("users/ntnu/fkh/_data/redCar.gif");
    resources.add("users/ntnu/fkh/_data/greenLight.gif");
    resources.add("users/ntnu/fkh/_data/redLight.gif");
    resources.add("users/ntnu/fkh/_data/yellowLight.gif");
    return resources;
  }

  /**
   * Scans the arguments for look-and-feel and window-decoration flags before any window exists,
   * because setLookAndFeel has to run before the view is built.
   */
  static public void main (String[] _arguments) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if ( _arguments!=null ) {
      for ( int i=0; i<_arguments.length; i++ ) {
        if ( _arguments[i].equals("-_lookAndFeel") ) {
          // The flag consumes the following argument as its value, so a value must follow it.
          _lookAndFeel = _arguments[++i];
        } else if ( _arguments[i].equals("-_decorateWindows") ) {
          _decorateWindows = true;
        } else if ( _arguments[i].equals("-_doNotDecorateWindows") ) {
          _decorateWindows = false;
        }
      }
    }
    if ( _lookAndFeel!=null ) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel); 
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");

    boolean _isRunningEJS = false;
    try {
      // The osp_ejs system property marks a run from inside the authoring environment; either
      // branch ends with the library path set.
      if ( System.getProperty("osp_ejs")!=null ) {
        org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        _isRunningEJS = true;
      }
    } catch (Exception _exc) { _isRunningEJS = false; }
    try {
      // The screen property is optional: a missing or non-numeric value makes parseInt throw, and
      // the catch leaves the default screen as it is.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _exc) {}
    if ( !_isRunningEJS ) org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");

    new reactionTime(_arguments);
  }

  /**
   * The no-argument form builds a non-standalone model, while the String[] form used by main
   * builds a standalone one.
   */
  public reactionTime () { this(null,null,null,null,null,false); }
  public reactionTime (String[] _arg) { this(null,null,null,null,_arg,true); }
  public reactionTime (String _name, java.awt.Frame _frame, java.net.URL _url, org.colos.ejs.library.LauncherApplet _applet, String[] _arg, boolean _isStandAlone) {
    __theArguments = _arg;
    __theApplet = _applet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    if ( numberFormat instanceof java.text.DecimalFormat ) {
      java.text.DecimalFormat decimalFormat = (java.text.DecimalFormat) numberFormat;
      java.text.DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    // The simulation must exist before its view can be fetched, and arguments are processed only
    // once both exist.
    _simulation = new reactionTimeSimulation(this, _name, _frame, _url,_isStandAlone);
    _view = (reactionTimeView) _simulation.getView();
    _simulation.processArguments(_arg);
  }

  // --------------------------
  // Interface Simulable
  // --------------------------

  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }
  public org.colos.ejs.library.View getView () { return _view; }
  /**
   * Reloads the ODE state from the current fields so the next step starts from them instead of
   * from stale solver data.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * No variables are exchanged with an external application, so the init command is empty and the
   * two value transfers do nothing.
   */
  public String _externalInitCommand (String _inName) {
    final StringBuffer _info = new StringBuffer();
    return _info.toString();
  }
  public synchronized void _externalSetValues (boolean redraw, org.colos.ejs.library.external.ExternalApp _inApp) {
  }
  public synchronized void _externalGetValues (boolean redraw, org.colos.ejs.library.external.ExternalApp _inApp) {
  }

  // --------------------------
  // Variables
  // --------------------------

  public double xmin= 0;
  public double xmax= 200;
  public double ymin= 0;
  public double ymax= 100;
  public double x0= 10;
  /**
   * Field initializers run in declaration order, so x0, xmax, ymax, light_w and light_h must stay
   * above the fields derived from them; light_x is 200 - 10 - 5 = 185.
   */
  public double x= x0;
  public double y= 10;
  public double t= 0;
  public double dt= .05;
  /**
   * xs and vxs are set only in _initialization1, e.g. vi 20 and tRed 2.5 give xs 50 and vxs 10.
   */
  public double xs;
  public double vxs;
  public boolean showBrake= false;
  public boolean showBrake2= false;
  public double car_x= 5;
  public double car_y= 5;
  public double light_w= 10;
  public double light_h= 25;
  public double light_x= xmax- light_w- 5;
  public double light_y= ymax- light_h;
  public String redLight= "data/redLight.gif";
  public String greenLight= "data/greenLight.gif";
  public String yellowLight= "data/yellowLight.gif";
  public String light= greenLight;
  public boolean showGreen= true;
  public boolean showYellow= false;
  public boolean showRed= false;
  public double coef= .8;
  public double vi= 20;
  public boolean brake= false;
  public double a= 0;
  public double g= -9.8;
  public double vx= vi;
  public double vimax= 35;
  public double tmax= 15;
  public boolean showVT= false;
  public double ddt= 2;
  /**
   * tYellow falls in [1, 3) s, and tRed lies up to ddt later, so for example tYellow 1.8 and a
   * draw of 0.4 give tRed 2.6.
   */
  public double tYellow = 1 + ddt*Math.random();
  public double tRed = tYellow + ddt*Math.random();
  /**
   * These four fields track braking: reactionTime is set by brake(), xb is where braking began,
   * and bx and brakeTime are recomputed each tick once the light is red.
   */
  public double reactionTime = 0;
  public double xb = 0;
  public double bx = xb;
  public boolean canBrake = false;
  public double brakeTime = 0;
  /**
   * Grows by one tab-separated "t x" line per tick while playing, with each value rounded by
   * dvalue.
   */
  public String data= "";
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Integrates the state {x, vx, t}, copying the fields in before each step and back out after, so
   * the fields stay authoritative and a changed a or dt takes effect on the next step.
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.EulerRichardson __solver = null;
    private double[] __state = null;

    _ODE_evolution1 () { initArrays(); resetSolver(); }

    private void initArrays () {
      __state = new double[3];
    }

    void resetSolver () {
      int i = 0;
      __state[i++] = x;
      __state[i++] = vx;
      __state[i++] = t;
      __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
      __solver.initialize(dt);
    }

    void step () {
      if ( dt != __solver.getStepSize() ) __solver.setStepSize(dt);
      int i = 0;
      __state[i++] = x;
      __state[i++] = vx;
      __state[i++] = t;
      // Do the step using the solver
      __solver.step();
      // Retrieve the new state values
      int j=0;
      x= __state[j++];
      vx= __state[j++];
      t= __state[j++];
    }

    public double[] getState () { return __state; }

    /**
     * The rates depend only on vx and the field a, e.g. with a = 0.8 * -9.8 = -7.84 a speed of 20
     * m/s reaches zero after about 2.55 s.
     */
    public void getRate(double[] __state, double[] __rate) {
      int i=0;
      double x= __state[i++];
      double vx= __state[i++];
      double t= __state[i++];

      // dx/dt = vx, dvx/dt = a, dt/dt = 1
      int j=0;
      __rate[j++] = vx;
      __rate[j++] = a;
      __rate[j++] = 1;
    }

  } 

  // --------------------------
  // Evolution Method
  // --------------------------

  public void _constraints1 () {
    if (_isPlaying()) 
    {
      data += dvalue(t)+"\t"+dvalue(x)+"\n";
    }
    // A negative vx means the car has overshot a full stop, so the run pauses and the
    // velocity-time window opens.
    if (vx < 0) 
    {
      _simulation.pause();
      showVT = true;
    }
    // Red is tested first because tRed is never below tYellow; once red, the yellow branch is
    // skipped, so green is switched off here too.
    if (t > tRed) {
      showRed = true;
      showGreen = false;
      showYellow = false;
      // Without a brake press, xb and reactionTime stay 0, so bx reads the full position x and
      // brakeTime reads t - tRed.
      bx = x - xb;
      canBrake = true;
      brakeTime = t-tRed - reactionTime;
      showBrake = true;
      
    } else if (t > tYellow) 
    {
       showGreen = false;
       showYellow = true;
    }
      
  } 

  // --------------------------
  // Custom Methods
  // --------------------------

public void brake(){
  a = coef*g;
  reactionTime = t-tRed;
  xb = x;
  showBrake2 = true;

}
/**
 * Draws a new red time while keeping tYellow, then resumes play without resetting position or
 * time.
 */
public void restart () 
{
  tRed = tYellow + ddt*Math.random();
  _simulation.play();    
}

/**
 * Shared scratch value for dvalue, so concurrent calls would interfere.
 */
double dv;
// Rounds to two decimals, half away from zero
public double dvalue (double v) {
  if (v > 0) dv = 0.5;
  else if (v < 0) dv = -0.5;
  else dv = 0;
  return  ((int) (100*v + dv))/100.0 ;
}


  // --------------------------
  // Method for Actions
  // --------------------------

  public void _method_for_reset_action () {
    // Each action runs with the loop disabled so a step cannot interleave with the change to the
    // fields.
    _simulation.disableLoop();
    _initialize();
    _resetView();
    _simulation.enableLoop();
  }
  public void _method_for_start_action () {
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }
  public void _method_for_brake_action () {
    _simulation.disableLoop();
    brake();
    _simulation.enableLoop();
  }

  // --------------------------
  // Main reset, initialize, etc
  // --------------------------

  public synchronized void reset () {
    xmin= 0;
    xmax= 200;
    ymin= 0;
    ymax= 100;
    x0= 10;
    x= x0;
    y= 10;
    t= 0;
    dt= .05;
    showBrake= false;
    showBrake2= false;
    car_x= 5;
    car_y= 5;
    light_w= 10;
    light_h= 25;
    light_x= xmax- light_w- 5;
    light_y= ymax- light_h;
    redLight= "data/redLight.gif";
    greenLight= "data/greenLight.gif";
    yellowLight= "data/yellowLight.gif";
    light= greenLight;
    showGreen= true;
    showYellow= false;
    showRed= false;
    coef= .8;
    vi= 20;
    brake= false;
    a= 0;
    g= -9.8;
    vx= vi;
    vimax= 35;
    tmax= 15;
    showVT= false;
    ddt= 2;
    tYellow = 1 + ddt*Math.random();
    tRed = tYellow + ddt*Math.random();
    reactionTime = 0;
    xb = 0;
    bx = xb;
    canBrake = false;
    brakeTime = 0;
    data= "";
    // Created last so its constructor loads x, vx and t after they are reset.
    _ODEi_evolution1 = new _ODE_evolution1();

  }
  public synchronized void initialize () {
    // The fields must be set before _resetSolvers copies them into the solver; in the reverse
    // order the run would start from the old state.
    _initialization1 ();
    _resetSolvers();

  }
  public void _initialization1 () {
    x= x0;
    t= 0;
    vx= vi;
    a= 0;
    // Only tRed is redrawn here, so the yellow time stays the same across initializations until
    // the next reset().
    tRed = tYellow + ddt*Math.random();
    xs = vi*tRed ;
    vxs = vi - 10.0;
    showBrake= false;
    showBrake2= false;
    showRed= false;
    showYellow= false;
    showGreen= true;
    canBrake = false;
    showVT= false;

  }
  public synchronized void step () {
    _ODEi_evolution1.step();

  }
  public synchronized void update () {
    _constraints1();

  }
  public void _freeMemory () {
    // The solver is dropped, so step() cannot be called again until reset() builds a new one.
    _ODEi_evolution1 = null;
    System.gc();
  }
}
