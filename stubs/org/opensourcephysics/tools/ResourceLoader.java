// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds resources by name against a search path. A path is a folder on the class path, such as
 * "users/ntnu/fkh/", or the address of a folder, such as an applet's code base.
 */
public class ResourceLoader {
  private static final Set<String> searchPath = new LinkedHashSet<>();

  public static void addSearchPath(String path) {
    searchPath.add(path);
  }

  /** The first path's resource of that name that can be read, or null. */
  public static URL getResource(String name) {
    String relative = name.startsWith("./") ? name.substring(2) : name;
    for (String path : searchPath) {
      try {
        URL url = path.contains(":") ? new URL(new URL(path), relative) : ResourceLoader.class.getClassLoader().getResource(path + relative);
        if (url != null) {
          try (InputStream in = url.openStream()) {
            return url;
          }
        }
      } catch (IOException exc) {
        // not in this folder: the next one is tried
      }
    }
    return null;
  }
}
