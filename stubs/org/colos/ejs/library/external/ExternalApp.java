// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.external;

/** An external application that a model may drive; this program connects none. */
public class ExternalApp {
  /** Resets the initial conditions of the connected application; with none connected, nothing. */
  public void resetIC() {
  }
}
