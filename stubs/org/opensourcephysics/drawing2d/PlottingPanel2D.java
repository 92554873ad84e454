// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

/** A drawing panel with a framed pair of axes, their ends labelled, a title and axis titles. */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat LABEL = new DecimalFormat("0.##");
  public String title = "";
  public String titleX = "";
  public String titleY = "";

  public PlottingPanel2D() {
    left = 50;
    right = 15;
    top = 25;
    bottom = 40;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    int width = getWidth();
    int height = getHeight();
    g2.setColor(Color.black);
    g2.drawRect(left, top, width - left - right, height - top - bottom);
    g2.drawString(LABEL.format(range[0]), left, height - bottom + 14);
    String xmax = LABEL.format(range[1]);
    g2.drawString(xmax, width - right - g2.getFontMetrics().stringWidth(xmax), height - bottom + 14);
    g2.drawString(LABEL.format(range[2]), 4, height - bottom);
    g2.drawString(LABEL.format(range[3]), 4, top + 10);
    g2.drawString(title, (width - g2.getFontMetrics().stringWidth(title)) / 2, top - 8);
    g2.drawString(titleX, (width - g2.getFontMetrics().stringWidth(titleX)) / 2, height - 8);
    g2.rotate(-Math.PI / 2);
    g2.drawString(titleY, -(height + g2.getFontMetrics().stringWidth(titleY)) / 2, 14);
    g2.rotate(Math.PI / 2);
  }
}
