package unnamed;

import java.awt.Point;
import java.awt.Window;

/** The locations the designer keeps for its windows: on the screen, not left of or above it. */
public class WindowLocations {
    public static Point toLocation(Window theWindow, int theX, int theY) {
        // Only negative values are clamped: (-8, 20) gives (0, 20). Nothing limits the right or
        // bottom edge.
        return new Point(Math.max(0, theX), Math.max(0, theY));
    }
    
    public static Point normalizeLocation(Window theWindow, Point theLocation) {
        return toLocation(theWindow, theLocation.x, theLocation.y);
    }
}
