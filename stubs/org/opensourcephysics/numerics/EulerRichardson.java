// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.numerics;

/** The midpoint method: the rate at half a step moves the ODE's state a whole step, in place. */
public class EulerRichardson {
  private final ODE ode;
  private double stepSize;
  private double[] rate;
  private double[] midState;

  public EulerRichardson(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    rate = new double[ode.getState().length];
    midState = new double[rate.length];
  }

  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midState[i] = state[i] + rate[i] * stepSize / 2;
    ode.getRate(midState, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
    return stepSize;
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
}
