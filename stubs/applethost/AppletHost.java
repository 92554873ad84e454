// Stand-in for an applet host, which JDK 17 does not ship: written for this project alone.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Starts an applet in a frame: java applethost.AppletHost CLASS [WIDTH HEIGHT]. Its code base is
 * where its classes are loaded from; closing the frame stops it and ends the program.
 */
public class AppletHost {
  public static void main(String[] arguments) throws ReflectiveOperationException {
    JFrame frame = new JFrame(arguments[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(arguments.length > 2 ? Integer.parseInt(arguments[1]) : 620, arguments.length > 2 ? Integer.parseInt(arguments[2]) : 286);
    Applet applet = start(frame, arguments[0]);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
  }

  /** Puts the applet of that class into the frame, shows the frame, then calls init() and start(). */
  public static Applet start(JFrame frame, String className) throws ReflectiveOperationException {
    Class<?> type = Class.forName(className);
    Applet applet = (Applet) type.getConstructor().newInstance();
    URL codeBase = type.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { frame.setSize(width, height); }
    });
    frame.add(applet);
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
    return applet;
  }
}
