/*
 * Loads the native "refresh" library on class load and exposes its single refresh call.
 */
package unnamed;

public class RefreshEnvironmentJNI {
    static {
        System.loadLibrary("refresh");
    }
    
    public static native void refresh();
}
