// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.tools;

/** The tool that a program hands its data to for analysis; this program opens none. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) {
    tool = dataTool;
  }
}
