// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.numerics;

/** A system of first order differential equations: its state and the rate of that state. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
