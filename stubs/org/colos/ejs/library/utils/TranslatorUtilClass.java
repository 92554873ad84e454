// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** A simulation's translator. It holds no translations, so every text keeps its default. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }
}
