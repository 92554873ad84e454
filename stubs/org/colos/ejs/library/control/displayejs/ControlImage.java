// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.control.displayejs;

import javax.swing.ImageIcon;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

/** An image, found through ResourceLoader's search path. */
public class ControlImage extends ControlDrawable {
  private final InteractiveImage image = new InteractiveImage();

  @Override
  protected InteractiveElement drawable() { return image; }

  @Override
  protected void set(String property, String value) {
    if (property.equals("image")) image.image = new ImageIcon(ResourceLoader.getResource(text(value))).getImage();
    else super.set(property, value);
  }
}
