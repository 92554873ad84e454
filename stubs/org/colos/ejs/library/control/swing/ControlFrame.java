// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window. Closing one whose "exit" is true runs its "onExit" and ends the program. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean captured;

  public ControlFrame() {
    frame.setLocation(EjsControl.screenOrigin());
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (property("exit") != null && bool(property("exit"))) {
          act("onExit");
          System.exit(0);
        }
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** Hands the window's content to another container; the window stays hidden from then on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }

  @Override
  protected void set(String property, String value) {
    switch (property) {
      case "title": frame.setTitle(text(value)); break;
      case "size":
        int[] size = pair(value);
        frame.setSize(size[0], size[1]);
        break;
      case "location":
        Point origin = EjsControl.screenOrigin();
        int[] location = pair(value);
        frame.setLocation(origin.x + location[0], origin.y + location[1]);
        break;
      case "visible":
        if (!captured && frame.isVisible() != bool(value)) frame.setVisible(bool(value));
        break;
      default: super.set(property, value);
    }
  }
}
