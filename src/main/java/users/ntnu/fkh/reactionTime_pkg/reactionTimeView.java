/*
 * Connects a braking and reaction-time simulation to its on-screen controls and drawings. The
 * constructor resets the model and builds the widget tree on the Swing event thread through
 * createControl. It then registers one listener per model variable. Values move two ways by
 * variable name: propagateValues copies every model field, plus the simulation's play and pause
 * state, into the view. read(String) copies one named view value back into the matching model
 * field. reset reapplies the fixed widget properties before the library's own reset.
 */
package users.ntnu.fkh.reactionTime_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View for the simulation: element creation, listeners, getDouble, setValue and update all come
 * from the EjsControl base class, and the View interface exposes read, propagateValues and reset.
 */
class reactionTimeView extends EjsControl implements View {
	
	/**
	 * Simulation passed to the constructor; it supplies translated strings and the playing and
	 * paused flags sent in propagateValues.
	 */
	private reactionTimeSimulation _simulation;
	/**
	 * The simulation's model cast to reactionTime; read(String) writes its public fields and
	 * propagateValues reads them.
	 */
	private reactionTime _model;
	
	/**
	 * Widget handles filled by createControl from each element's getObject(); they stay null until
	 * createControl has run.
	 */
	public Component mainframe;
	public JPanel control;
	public JButton reset;
	public JButton start;
	public JButton brake;
	public JPanel params;
	public JSlider vx;
	public JSlider coef;
	public JPanel panel;
	public JProgressBar time;
	public JTextField fieldBrake;
	public JPanel panel2;
	public JTextField fieldTime;
	public JTextField fieldX;
	/**
	 * Drawing area and its contents: the car image, three traffic-light images, two brake-marker
	 * arrows and a position–velocity trace.
	 */
	public DrawingPanel2D drawingPanel;
	public InteractiveImage car;
	public InteractiveImage greenLight;
	public InteractiveImage yellowLight;
	public InteractiveImage redLight;
	public InteractiveArrow arrow2;
	public InteractiveArrow arrow;
	public InteractiveTrace trace;
	/**
	 * Separate velocity-against-time window, its plotting panel and the trace drawn in it.
	 */
	public Component vtplot;
	public PlottingPanel2D plottingPanel;
	public InteractiveTrace dataset;
	
	/**
	 * The order of steps matters. The model is registered as a target and reset before initialize
	 * runs. Simulation updates stay switched off while the widgets are built, and are only
	 * switched back on once every element, menu entry and listener is in place.
	 */
	public reactionTimeView(reactionTimeSimulation simulation, String _name, Frame _frame ) { 
		super(simulation,_name,_frame); 
		_simulation = simulation;
		_model = (reactionTime)simulation.getModel();
		addTarget("_simulation", _simulation);
		addTarget("_model",_model);
		// Resetting before initialize and the first update means the widgets start from the
		// model's reset values.
		_model.reset();
		initialize();
		setUpdateSimulation(false);
		// The codebase comes from the jnlp.codebase system property; if building the URL throws,
		// the exception is ignored and no user codebase is set.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) {
			
		}
		
		update();
		// Swing components are built on the event dispatch thread. createControl runs directly if
		// the constructor is already on that thread; otherwise invokeAndWait blocks until it
		// finishes, so the update calls below see the elements it creates.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				SwingUtilities.invokeAndWait(
					new Runnable() {
						public void run() {
							createControl();
						}
					}
				);
			} catch (InvocationTargetException|InterruptedException exc) { }
		}    
		// Menu entries and the second update come only after the elements exist.
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// One listener per model variable, each with the action apply("name") for its own name.
		// The names match the branches in read(String) and the setValue calls in propagateValues,
		// so a new model variable needs an entry in all three places to stay in sync both ways.
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("x0","apply(\"x0\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("xs","apply(\"xs\")");
		addListener("vxs","apply(\"vxs\")");
		addListener("showBrake","apply(\"showBrake\")");
		addListener("showBrake2","apply(\"showBrake2\")");
		addListener("car_x","apply(\"car_x\")");
		addListener("car_y","apply(\"car_y\")");
		addListener("light_w","apply(\"light_w\")");
		addListener("light_h","apply(\"light_h\")");
		addListener("light_x","apply(\"light_x\")");
		addListener("light_y","apply(\"light_y\")");
		addListener("redLight","apply(\"redLight\")");
		addListener("greenLight","apply(\"greenLight\")");
		addListener("yellowLight","apply(\"yellowLight\")");
		addListener("light","apply(\"light\")");
		addListener("showGreen","apply(\"showGreen\")");
		addListener("showYellow","apply(\"showYellow\")");
		addListener("showRed","apply(\"showRed\")");
		addListener("coef","apply(\"coef\")");
		addListener("vi","apply(\"vi\")");
		addListener("brake","apply(\"brake\")");
		addListener("a","apply(\"a\")");
		addListener("g","apply(\"g\")");
		addListener("vx","apply(\"vx\")");
		addListener("vimax","apply(\"vimax\")");
		addListener("tmax","apply(\"tmax\")");
		addListener("showVT","apply(\"showVT\")");
		addListener("ddt","apply(\"ddt\")");
		addListener("tYellow","apply(\"tYellow\")");
		addListener("tRed","apply(\"tRed\")");
		addListener("reactionTime","apply(\"reactionTime\")");
		addListener("xb","apply(\"xb\")");
		addListener("bx","apply(\"bx\")");
		addListener("canBrake","apply(\"canBrake\")");
		addListener("brakeTime","apply(\"brakeTime\")");
		addListener("data","apply(\"data\")");
	}  
  
	/**
	 * The bulk form does nothing; values reach the model one variable at a time through
	 * read(String).
	 */
	public void read() {
	}
  
	/**
	 * Copies the single view value named by _vname into the model field of the same name, using
	 * getDouble, getBoolean or getString to match the field's type. Each name matches at most one
	 * branch, and an unknown name changes nothing. For example, read("coef") runs only the coef
	 * branch and sets _model.coef to getDouble("coef").
	 */
	public void read(String _vname) { 
		if("xmin".equals(_vname)) {
			_model.xmin = getDouble("xmin"); }
		if("xmax".equals(_vname)) {
			_model.xmax = getDouble("xmax"); }
		if("ymin".equals(_vname)) {
			_model.ymin = getDouble("ymin"); }
		if("ymax".equals(_vname)) {
			_model.ymax = getDouble("ymax"); }
		if("x0".equals(_vname)) {
			_model.x0 = getDouble("x0"); }
		if("x".equals(_vname)) {
			_model.x = getDouble("x"); }
		if("y".equals(_vname)) {
			_model.y = getDouble("y"); }
		if("t".equals(_vname)) {
			_model.t = getDouble("t"); }
		if("dt".equals(_vname)) {
			_model.dt = getDouble("dt"); }
		if("xs".equals(_vname)) {
			_model.xs = getDouble("xs"); }
		if("vxs".equals(_vname)) {
			_model.vxs = getDouble("vxs"); }
		// These booleans are the same names createControl binds to the visible property of the
		// arrows, the lights and the velocity window.
		if("showBrake".equals(_vname)) {
			_model.showBrake = getBoolean("showBrake"); }
		if("showBrake2".equals(_vname)) {
			_model.showBrake2 = getBoolean("showBrake2"); }
		if("car_x".equals(_vname)) {
			_model.car_x = getDouble("car_x"); }
		if("car_y".equals(_vname)) {
			_model.car_y = getDouble("car_y"); }
		if("light_w".equals(_vname)) {
			_model.light_w = getDouble("light_w"); }
		if("light_h".equals(_vname)) {
			_model.light_h = getDouble("light_h"); }
		if("light_x".equals(_vname)) {
			_model.light_x = getDouble("light_x"); }
		if("light_y".equals(_vname)) {
			_model.light_y = getDouble("light_y"); }
		// These four are model string variables; they are distinct from this class's image fields
		// that share the names greenLight, yellowLight and redLight.
		if("redLight".equals(_vname)) {
			_model.redLight = getString("redLight"); }
		if("greenLight".equals(_vname)) {
			_model.greenLight = getString("greenLight"); }
		if("yellowLight".equals(_vname)) {
			_model.yellowLight = getString("yellowLight"); }
		if("light".equals(_vname)) {
			_model.light = getString("light"); }
		if("showGreen".equals(_vname)) {
			_model.showGreen = getBoolean("showGreen"); }
		if("showYellow".equals(_vname)) {
			_model.showYellow = getBoolean("showYellow"); }
		if("showRed".equals(_vname)) {
			_model.showRed = getBoolean("showRed"); }
		if("coef".equals(_vname)) {
			_model.coef = getDouble("coef"); }
		if("vi".equals(_vname)) {
			_model.vi = getDouble("vi"); }
		if("brake".equals(_vname)) {
			_model.brake = getBoolean("brake"); }
		if("a".equals(_vname)) {
			_model.a = getDouble("a"); }
		if("g".equals(_vname)) {
			_model.g = getDouble("g"); }
		// vx is the velocity both traces plot; the slider stored in the field vx is bound to vi
		// instead, so moving it sets vi, not vx.
		if("vx".equals(_vname)) {
			_model.vx = getDouble("vx"); }
		if("vimax".equals(_vname)) {
			_model.vimax = getDouble("vimax"); }
		if("tmax".equals(_vname)) {
			_model.tmax = getDouble("tmax"); }
		if("showVT".equals(_vname)) {
			_model.showVT = getBoolean("showVT"); }
		if("ddt".equals(_vname)) {
			_model.ddt = getDouble("ddt"); }
		if("tYellow".equals(_vname)) {
			_model.tYellow = getDouble("tYellow"); }
		if("tRed".equals(_vname)) {
			_model.tRed = getDouble("tRed"); }
		if("reactionTime".equals(_vname)) {
			_model.reactionTime = getDouble("reactionTime"); }
		if("xb".equals(_vname)) {
			_model.xb = getDouble("xb"); }
		if("bx".equals(_vname)) {
			_model.bx = getDouble("bx"); }
		if("canBrake".equals(_vname)) {
			_model.canBrake = getBoolean("canBrake"); }
		if("brakeTime".equals(_vname)) {
			_model.brakeTime = getDouble("brakeTime"); }
		if("data".equals(_vname)) {
			_model.data = getString("data"); }
	}
	
	/**
	 * Pushes the whole model state into the view, the reverse of read(String). The simulation's
	 * playing and paused flags go first, under _isPlaying and _isPaused; they have no model field
	 * and no read branch. After them comes every model field under its own name, in the same order
	 * as read(String).
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("x0", _model.x0);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("xs", _model.xs);
		setValue("vxs", _model.vxs);
		setValue("showBrake", _model.showBrake);
		setValue("showBrake2", _model.showBrake2);
		setValue("car_x", _model.car_x);
		setValue("car_y", _model.car_y);
		setValue("light_w", _model.light_w);
		setValue("light_h", _model.light_h);
		setValue("light_x", _model.light_x);
		setValue("light_y", _model.light_y);
		setValue("redLight", _model.redLight);
		setValue("greenLight", _model.greenLight);
		setValue("yellowLight", _model.yellowLight);
		setValue("light", _model.light);
		setValue("showGreen", _model.showGreen);
		setValue("showYellow", _model.showYellow);
		setValue("showRed", _model.showRed);
		setValue("coef", _model.coef);
		setValue("vi", _model.vi);
		setValue("brake", _model.brake);
		setValue("a", _model.a);
		setValue("g", _model.g);
		setValue("vx", _model.vx);
		setValue("vimax", _model.vimax);
		setValue("tmax", _model.tmax);
		setValue("showVT", _model.showVT);
		setValue("ddt", _model.ddt);
		setValue("tYellow", _model.tYellow);
		setValue("tRed", _model.tRed);
		setValue("reactionTime", _model.reactionTime);
		setValue("xb", _model.xb);
		setValue("bx", _model.bx);
		setValue("canBrake", _model.canBrake);
		setValue("brakeTime", _model.brakeTime);
		setValue("data", _model.data);
	}
	
	/**
	 * Builds every element once. Each parent (mainframe, control, params, panel, panel2,
	 * drawingPanel, vtplot, plottingPanel) is added before the children that name it. A property
	 * value that is a model variable name, such as "vimax" or "canBrake", binds that property to
	 * the variable; quoted or numeric values are fixed. Every element carries
	 * updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// Hidden 100 by 100 frame, registered first and never shown; no field keeps it.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Main window: closing it exits and calls _model._onExit(). Its title and size go through
		// translateString with the given English defaults.
		mainframe = (Component) addElement(new ControlFrame(), "mainframe").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.mainframe.title","reaction time vs distance to fully stopped")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.mainframe.size","\"620,286\"")).getObject();
		control = (JPanel) addElement(new ControlPanel(), "control").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","mainframe").setProperty("layout","grid:0,1,0,0").getObject();
		reset = (JButton) addElement(new ControlButton(), "reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("text",_simulation.translateString("View.reset.text","reset")).setProperty("action","_model._method_for_reset_action()").getObject();
		start = (JButton) addElement(new ControlButton(), "start").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("text",_simulation.translateString("View.start.text","start")).setProperty("action","_model._method_for_start_action()").getObject();
		// The brake button is enabled only while the model's canBrake is true.
		brake = (JButton) addElement(new ControlButton(), "brake").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("text",_simulation.translateString("View.brake.text","brake")).setProperty("enabled","canBrake").setProperty("action","_model._method_for_brake_action()").getObject();
		params = (JPanel) addElement(new ControlPanel(), "params").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainframe").setProperty("layout","grid:1,0,0,0").getObject();
		// The slider stored in vx is bound to the model variable vi and runs from 0 to the current
		// vimax.
		vx = (JSlider) addElement(new ControlSlider(), "vx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("variable","vi").setProperty("minimum","0.0").setProperty("maximum","vimax").setProperty("format",_simulation.translateString("View.vx.format","initial Velocity=0.0m/s")).setProperty("ticks","8").getObject();
		// Friction slider with a fixed range of 0 to 1.5.
		coef = (JSlider) addElement(new ControlSlider(), "coef").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("variable","coef").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format",_simulation.translateString("View.coef.format","friction coef=0.0")).setProperty("ticks","16").getObject();
		panel = (JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("layout","grid:2,1,0,0").getObject();
		// The progress bar shows t between 0 and tmax.
		time = (JProgressBar) addElement(new ControlBar(), "time").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("variable","t").setProperty("minimum","0.0").setProperty("maximum","tmax").setProperty("format",_simulation.translateString("View.time.format","time=0.0秒")).getObject();
		// The three number fields for brakeTime, reactionTime and bx are not editable, so they
		// only display model output.
		fieldBrake = (JTextField) addElement(new ControlNumberField(), "fieldBrake").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","brakeTime").setProperty("format",_simulation.translateString("View.fieldBrake.format","brake time=0.00s")).setProperty("editable","false").getObject();
		panel2 = (JPanel) addElement(new ControlPanel(), "panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("layout","grid:2,1,0,0").getObject();
		fieldTime = (JTextField) addElement(new ControlNumberField(), "fieldTime").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","reactionTime").setProperty("format",_simulation.translateString("View.fieldTime.format","reaction time=0.00s")).setProperty("editable","false").getObject();
		fieldX = (JTextField) addElement(new ControlNumberField(), "fieldX").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","bx").setProperty("format",_simulation.translateString("View.fieldX.format","brake distance=0.0m")).setProperty("editable","false").getObject();
		// With autoscale off, the visible area is exactly xmin to xmax by ymin to ymax from the
		// model.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainframe").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("background","white").getObject();
		car = (InteractiveImage) addElement(new ControlImage(), "car").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","30").setProperty("sizey","15").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.car.image","\"./_data/redCar.gif\"")).getObject();
		// The three lights share one position and size from light_x, light_y, light_w and light_h,
		// so they overlap exactly. Which one shows is decided only by the showGreen, showYellow
		// and showRed flags.
		greenLight = (InteractiveImage) addElement(new ControlImage(), "greenLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","light_x").setProperty("y","light_y").setProperty("sizex","light_w").setProperty("sizey","light_h").setProperty("visible","showGreen").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.greenLight.image","\"./_data/greenLight.gif\"")).getObject();
		yellowLight = (InteractiveImage) addElement(new ControlImage(), "yellowLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","light_x").setProperty("y","light_y").setProperty("sizex","light_w").setProperty("sizey","light_h").setProperty("visible","showYellow").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.yellowLight.image","\"./_data/yellowLight.gif\"")).getObject();
		redLight = (InteractiveImage) addElement(new ControlImage(), "redLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","light_x").setProperty("y","light_y").setProperty("sizex","light_w").setProperty("sizey","light_h").setProperty("visible","showRed").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.redLight.image","\"./_data/redLight.gif\"")).getObject();
		// Both arrows sit at height vxs with zero width and a height of 10, so they draw as
		// vertical markers. The black one is at xb and shows when showBrake2 is true; the red one
		// is at xs and shows when showBrake is true.
		arrow2 = (InteractiveArrow) addElement(new ControlArrow(), "arrow2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xb").setProperty("y","vxs").setProperty("sizex","0").setProperty("sizey","10").setProperty("visible","showBrake2").setProperty("color","black").getObject();
		arrow = (InteractiveArrow) addElement(new ControlArrow(), "arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xs").setProperty("y","vxs").setProperty("sizex","0").setProperty("sizey","10").setProperty("visible","showBrake").setProperty("style","ARROW").setProperty("color","red").setProperty("secondaryColor","red").getObject();
		// Connected trace of (x, vx), giving velocity against position in the main drawing area.
		trace = (InteractiveTrace) addElement(new ControlTrace(), "trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","vx").setProperty("connected","true").getObject();
		// Velocity–time window placed at 0,320; its visibility follows showVT.
		vtplot = (Component) addElement(new ControlFrame(), "vtplot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.vtplot.title","velocity vs time")).setProperty("layout","border").setProperty("visible","showVT").setProperty("location","0,320").setProperty("size",_simulation.translateString("View.vtplot.size","\"410,249\"")).setProperty("background","200,208,220").getObject();
		// Autoscale is on for both axes, with 0, tmax and vimax given as the axis limits.
		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","vtplot").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("maximumX","tmax").setProperty("minimumY","0").setProperty("maximumY","vimax").setProperty("title",_simulation.translateString("View.plottingPanel.title","velocity vs time")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","time(s)")).setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","velocity (m/s)")).setProperty("background","200,208,220").getObject();
		// Connected trace of (t, vx), holding at most 600 points.
		dataset = (InteractiveTrace) addElement(new ControlTrace(), "dataset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","vx").setProperty("maxpoints","600").setProperty("connected","true").getObject();
	}
	
	/**
	 * Reapplies only the fixed properties from createControl, such as texts, formats, sizes,
	 * colours and images, then calls the library reset. Properties bound to model names are not
	 * repeated here: parents, variables, positions, the vimax and tmax limits, and the visibility
	 * flags. The bare getElement calls set no property.
	 */
	public void reset() {
		// Besides restoring the title, this makes the main window visible again.
		getElement("mainframe").setProperty("title",_simulation.translateString("View.mainframe.title","reaction time vs distance to fully stopped")).setProperty("visible","true");
		getElement("control");
		getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","reset"));
		getElement("start").setProperty("text",_simulation.translateString("View.start.text","start"));
		getElement("brake");
		getElement("params");
		getElement("vx").setProperty("minimum","0.0").setProperty("format",_simulation.translateString("View.vx.format","initial Velocity=0.0m/s")).setProperty("ticks","8");
		getElement("coef").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format",_simulation.translateString("View.coef.format","friction coef=0.0")).setProperty("ticks","16");
		getElement("panel");
		getElement("time").setProperty("minimum","0.0").setProperty("format",_simulation.translateString("View.time.format","time=0.0秒"));
		getElement("fieldBrake").setProperty("format",_simulation.translateString("View.fieldBrake.format","brake time=0.00s")).setProperty("editable","false");
		getElement("panel2");
		getElement("fieldTime").setProperty("format",_simulation.translateString("View.fieldTime.format","reaction time=0.00s")).setProperty("editable","false");
		getElement("fieldX").setProperty("format",_simulation.translateString("View.fieldX.format","brake distance=0.0m")).setProperty("editable","false");
		getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("background","white");
		getElement("car").setProperty("sizex","30").setProperty("sizey","15").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.car.image","\"./_data/redCar.gif\""));
		getElement("greenLight").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.greenLight.image","\"./_data/greenLight.gif\""));
		getElement("yellowLight").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.yellowLight.image","\"./_data/yellowLight.gif\""));
		getElement("redLight").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.redLight.image","\"./_data/redLight.gif\""));
		getElement("arrow2").setProperty("sizex","0").setProperty("sizey","10").setProperty("color","black");
		getElement("arrow").setProperty("sizex","0").setProperty("sizey","10").setProperty("style","ARROW").setProperty("color","red").setProperty("secondaryColor","red");
		getElement("trace").setProperty("connected","true");
		getElement("vtplot").setProperty("title",_simulation.translateString("View.vtplot.title","velocity vs time")).setProperty("background","200,208,220");
		getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("minimumY","0").setProperty("title",_simulation.translateString("View.plottingPanel.title","velocity vs time")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","time(s)")).setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","velocity (m/s)")).setProperty("background","200,208,220");
		getElement("dataset").setProperty("maxpoints","600").setProperty("connected","true");
		// The library's reset runs last, after the fixed properties are back in place.
		super.reset();
	}
	
}
