package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.util.Vector;

/** Finds the installers (ZeroGExecutables) a build made that run on a platform. */
public interface ZeroGLauncherFinder {
    /**
     * The Vector holds ZeroGExecutable objects for thePlatform.
     */
    Vector findExecutables(BuildTarget.ZeroGPlatformType thePlatform);
}
