// Stand-in for a library that no registry serves: written from this project's calls alone.
package org.colos.ejs.library.utils;

/** A simulation's video recorder; this program records nothing. */
public class VideoUtilClass {
}
