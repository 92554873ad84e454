// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.tools;

/** The full data tool; this program opens none. */
public class ToolForDataFull extends ToolForData {
}
