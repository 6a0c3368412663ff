/*
 * Holds the build state for one platform of one build target: derived output paths, CD and web
 * switches, VM and no-VM artifact locations, and progress flags. The constructor derives the web,
 * CD, VM and installer paths from the BuildContext and the platform name, through the overridable
 * resolveDir and then initPaths. p() computes the artifact files inside the two inner ZeroGlo
 * holders and queues them for the deletion check. buildWeb and buildCd report status and pass the
 * chosen artifact folder to the context. The empty methods (am, ao, at, az, a2, i(boolean),
 * a(boolean, boolean)) are hooks for subclasses, and the flags b and c stop the VM and no-VM steps
 * from running twice until au() clears them.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.actions.CopyFile;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.VariableFacade;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Build package for one platform; the build steps are empty hooks for
 * subclasses.
 */
public class ZeroGll implements ZeroGky {
    /**
     * Completion flag, set through g(boolean) and read back through aw(); nothing else in this
     * class reads it.
     */
    private boolean a = false;

    /**
     * Set after the VM artifact step has run; an() skips that step while it is true.
     */
    private boolean b = false;

    /**
     * Set after the no-VM step has run; ak() skips that step while it is true.
     */
    private boolean c = false;

    /**
     * Published flag; a5() publishes only while it is false and sets it afterwards, so publishing
     * happens at most once.
     */
    private boolean d = false;

    /**
     * Localized label for the CD build type; cdKey holds the same string, and f/webKey do the same
     * for the web type.
     */
    public static final String e = LocaleStrings.getString("Designer.Build.BuildInstaller.buildCD");

    public static final String f = LocaleStrings.getString("Designer.Build.BuildInstaller.buildWeb");

    public static final String cdKey = e;

    public static final String webKey = f;

    /**
     * Installer folder, derived as the source path plus the platform name; null when b(ZeroGe)
     * gets a null source path.
     */
    private ZeroGe g;

    /**
     * The "resource" folder inside the installer folder g; it is null whenever g is null.
     */
    private ZeroGe h;

    /**
     * Web folder, derived as the path of r.p() plus the platform name.
     */
    private ZeroGe i;

    /**
     * Execute.zip inside the InstallerData folder of the web folder i.
     */
    private ZeroGe j;

    /**
     * CD installer.
     */
    private ZeroGe k;

    /**
     * Execute.zip inside the InstallerData folder of the CD folder k.
     */
    private ZeroGe l;

    /**
     * These three are built from r.k(), r.l() and r.m() with the platform type string q as leaf,
     * and are null when q is null.
     */
    private ZeroGe m;

    private ZeroGe n;

    private ZeroGe o;

    /**
     * Platform name as given to the constructor; a(), o() and ax() return it, and every folder
     * derived in b(ZeroGe) uses it as a leaf name.
     */
    private String p;

    /**
     * Platform type string from target.getPlatformType().h(); it may be null, and b(ZeroGe) then
     * clears the VM paths.
     */
    private String q;

    /**
     * Build context shared with the rest of the build; status messages, step timings, archives and
     * errors are all passed to it.
     */
    public BuildContext r;

    /**
     * CD output switch; when false, p(), j(boolean) and a7() skip all CD work.
     */
    private boolean s;

    /**
     * Web output switch; when false, p(), h(boolean) and a7() skip all web work.
     */
    private boolean t;

    /**
     * True for a single file CD output.
     */
    private boolean u;

    /**
     * Web single file switch; it selects the webPrepareVm hook over ensureWebArtifact, and it
     * makes a5() publish the web Execute.zip.
     */
    private boolean v;

    /**
     * Kept for callers; it is only read back through aq()/isForceRebuild().
     */
    private boolean w;

    private ZeroGe x;

    /**
     * Files and directories to clean up after the build.
     */
    private Vector y = new Vector();

    /**
     * Message sink taken from ZeroGln.e(); every use first checks it for null, so messages are
     * dropped when it is null.
     */
    private ZeroGln z;

    private BuildTarget aa;

    private ZeroGe ab;

    private ZeroGe ac;

    /**
     * Message template whose #FILE_OR_FOLDER# placeholder b() fills with "file" or "directory".
     */
    private static final String ad = LocaleStrings.getString("Designer.Build.BuildInstaller.couldNotDelete");

    /**
     * Web installer artifacts, with and without VM.
     */
    public ZeroGlo ae;

    /**
     * CD installer artifacts, with and without VM.
     */
    public ZeroGlo af;

    /**
     * The installer base name, "install" by default.
     */
    private String ag;

    /**
     * When true, a5() publishes the web Execute.zip just as it does when web single file is set.
     */
    private boolean ah;

    /**
     * Listener vector; when it is null, b(String) and a(Exception) notify no one.
     */
    private Vector ai;

    /**
     * Mode string, "GUI" until c(String) changes it; it is only stored and returned.
     */
    private String aj = "GUI";

    /**
     * Source path last passed to b(ZeroGe); it may be null.
     */
    private ZeroGe ak;

    private String al = "";

    /**
     * Another ZeroGll linked in through a(ZeroGll) and returned by ay().
     */
    private ZeroGll am;

    public ZeroGll(BuildTarget target, String platform, BuildContext context, ZeroGe projectPath) {
        this.p = platform;
        this.al = platform;
        this.q = target.getPlatformType().h();
        this.r = context;
        this.aa = target;
        this.z = ZeroGln.e();
        // Both holders use the VM-folder layout only if the target can bundle a VM; otherwise VM
        // and no-VM artifacts share the base folder.
        this.ae = new ZeroGlo(target.canBundleVM(), true);
        this.af = new ZeroGlo(target.canBundleVM(), true);
        // resolveDir(projectPath) is a hook that subclasses can override before the paths are derived, and
        // it runs during construction, so an override must not rely on subclass fields.
        ZeroGe sourceDir = resolveDir(projectPath);
        initPaths(sourceDir);
    }

    /**
     * Hook for subclasses to adjust the source directory; returns it unchanged.
     */
    public ZeroGe a(ZeroGe projectPath) {
        return projectPath;
    }

    public String a() {
        return this.p;
    }

    /**
     * Order matters here: the web folder i and the CD folder k must be set before the two
     * Execute.zip paths, which read them. For example, with platform "Linux" and r.p() at
     * /out/Web, the web folder is /out/Web/Linux and the web Execute.zip is
     * /out/Web/Linux/InstallerData/Execute.zip.
     */
    public void b(ZeroGe sourcePath) {
        this.ak = sourcePath;
        h(new ZeroGe(r.p().getPath(), a()));
        d(new ZeroGe(r.o().getPath(), a()));
        i(new ZeroGe(i.getPath() + File.separator + "InstallerData", "Execute.zip"));
        e(new ZeroGe(k.getPath() + File.separator + "InstallerData", "Execute.zip"));
        // The VM-related paths need the platform type string; when it is null all three are
        // cleared, so stale paths from an earlier call do not survive.
        if (l() != null) {
            j(new ZeroGe(this.r.k(), l()));
            l(new ZeroGe(this.r.l(), l()));
            k(new ZeroGe(this.r.m(), l()));
        } else {
            j(null);
            l(null);
            k(null);
        }
        // With a null source path the installer and resource folders are cleared; with a path, the
        // resource folder is derived from the installer folder that was just set.
        if (sourcePath != null) {
            f(new ZeroGe(sourcePath.getPath(), a()));
            g(new ZeroGe(e(), "resource"));
        } else {
            f(null);
            g(null);
        }
    }

    /**
     * Queues a path for the end-of-build deletion check. Null is ignored, duplicates are queued
     * twice, and nothing is deleted here.
     */
    public void c(ZeroGe cocoon) {
        if (cocoon != null) {
            y.add(cocoon);
        }
    }

    /**
     * Warns the user that there are files which could not be deleted.
     */
    public void b() {
        // Each queued entry for which ZeroGe.c returns false produces one message through z. Files
        // get the extra "use with caution" text, folders only the filled template, and nothing is
        // reported when z is null.
        Enumeration files = y.elements();
        if (files != null) {
            String initialMessage = null;
            while (files.hasMoreElements()) {
                ZeroGe file = (ZeroGe) files.nextElement();
                if (!ZeroGe.c(file)) {
                    if (z != null) {
                        IAStatement statement = new IAStatement(ad);
                        String completeMessage = "";
                        if (file.isFile()) {
                            statement.a("#FILE_OR_FOLDER#", LocaleStrings.getString("Designer.Customizer.AGetUserInput.file"));
                            String fileMsg = LocaleStrings.getString("Designer.Build.BuildInstaller.useFileWithCaution");
                            completeMessage = fileMsg;
                        } else {
                            String directory = LocaleStrings.getString("Designer.Customizer.AGetUserInput.directory");
                            statement.a("#FILE_OR_FOLDER#", directory);
                        }
                        z.a(statement.toString() + " " + completeMessage, false);
                    }
                }
            }
        }
    }

    public ZeroGe c() {
        return k;
    }

    public void d(ZeroGe cdDir) {
        this.k = cdDir;
    }

    public ZeroGe d() {
        return this.l;
    }

    public void e(ZeroGe cdExecute) {
        this.l = cdExecute;
    }

    public ZeroGe e() {
        return g;
    }

    public void f(ZeroGe installerDir) {
        this.g = installerDir;
    }

    public ZeroGe f() {
        return h;
    }

    public void g(ZeroGe resourceDir) {
        this.h = resourceDir;
    }

    public ZeroGe g() {
        return i;
    }

    public void h(ZeroGe webDir) {
        this.i = webDir;
    }

    public ZeroGe h() {
        return j;
    }

    public void i(ZeroGe webExecute) {
        this.j = webExecute;
    }

    public ZeroGe i() {
        return m;
    }

    public void j(ZeroGe webVmDir) {
        this.m = webVmDir;
    }

    public ZeroGe j() {
        return o;
    }

    public void k(ZeroGe cdVmFile) {
        this.o = cdVmFile;
    }

    public ZeroGe k() {
        return n;
    }

    public void l(ZeroGe cdVmDir) {
        this.n = cdVmDir;
    }

    /**
     * @return Returns the platform.
     */
    public String l() {
        return this.q;
    }

    /**
     * Web installer file name: the safe form of ah() plus the target's web extension, so the
     * default base name gives "install." followed by that extension.
     */
    public String m() {
        return FileNames.toSafeName(ah()) + "." + q().getWebInstallerExtension();
    }

    /**
     * CD installer file name, built like m() but with the target's CD extension.
     */
    public String n() {
        return FileNames.toSafeName(ah()) + "." + q().getCdInstallerExtension();
    }

    /**
     * Gets the platform specific path relative to the parent directory.
     * 
     * @return String
     */
    public String o() {
        return a();
    }

    /**
     * Relative path used for a single file CD build.
     */
    private String ba() {
        // Leading separator, platform name, separator, then the resource folder name; for platform
        // "Linux" the result is "/Linux/" followed by that folder name.
        String answer = File.separator + o() + File.separator + ResourcePaths.getResourceDirectory(1L);
        return answer;
    }

    /**
     * The old Execute.zip files are queued first. The artifact paths are computed only if the
     * target builds with or without a VM, so with both off the holders keep their previous (or
     * null) paths.
     */
    public void p() {
        c(h());
        c(d());
        if (q().getBuildWithVM() || q().getBuildNoVM()) {
            // A single file CD build goes under the CD output dir plus ba(); otherwise the
            // platform folder sits under a ResourcePaths.getResourceDirectory(1L) folder in the CD output dir, so the two
            // layouts nest in reverse order.
            if (r()) {
                /* Calc paths/names */
                if (s()) {
                    ZeroGe cdVmDir = new ZeroGe(u().getPath(), ba());
                    af.a(cdVmDir, n());
                } else {
                    File tmpDir = new ZeroGe(u().getPath(), ResourcePaths.getResourceDirectory(1L));
                    af.a(new ZeroGe(tmpDir.getPath(), o()), n());
                }
                // The VM file is null when the holder has no VM layout; c(ZeroGe) ignores null, so
                // queuing it is harmless.
                c(af.e());
                c(af.c());
            }
            if (t()) {
                // Web artifacts always go under the web output folder plus the platform name; the
                // web side has no single-file variant of this layout.
                ZeroGe dir = new ZeroGe(v().getPath(), o());
                ae.a(dir, m());
                c(ae.e());
                c(ae.c());
            }
        }
    }

    public BuildTarget q() {
        return aa;
    }

    public boolean r() {
        return s;
    }

    public void a(boolean cdEnabled) {
        this.s = cdEnabled;
    }

    public boolean s() {
        return u;
    }

    public void b(boolean cdSingleFile) {
        this.u = cdSingleFile;
    }

    public boolean t() {
        return t;
    }

    public void c(boolean webEnabled) {
        this.t = webEnabled;
    }

    public ZeroGe u() {
        return ab;
    }

    public void m(ZeroGe cdOutputDir) {
        this.ab = cdOutputDir;
    }

    public ZeroGe v() {
        return ac;
    }

    public void n(ZeroGe webOutputDir) {
        this.ac = webOutputDir;
    }

    /**
     * After this, every holder getter returns null until p() runs again.
     */
    public void w() {
        af.f();
        ae.f();
    }

    /**
     * x() to ab() expose the CD holder af and ac() to ag() the web holder ae, in the same order:
     * base folder, no-VM folder, no-VM file, VM folder, VM file.
     */
    public ZeroGe x() {
        return af.a();
    }

    public ZeroGe y() {
        return af.b();
    }

    public ZeroGe z() {
        return af.c();
    }

    public ZeroGe aa() {
        return af.d();
    }

    public ZeroGe ab() {
        return af.e();
    }

    public ZeroGe ac() {
        return ae.a();
    }

    public ZeroGe ad() {
        return ae.b();
    }

    public ZeroGe ae() {
        return ae.c();
    }

    public ZeroGe af() {
        return ae.d();
    }

    public ZeroGe ag() {
        return ae.e();
    }

    /**
     * A null or blank name is replaced by "install" and stored, so later calls skip the check.
     * Variable substitution runs on every call, so the result follows the current variable values.
     */
    public String ah() {
        if (this.ag == null || this.ag.trim().equals("")) {
            this.ag = "install";
        }
        return VariableFacade.getInstance().substitute(this.ag);
    }

    public void a(String installerName) {
        // The safe-name conversion runs when the name is set, and m()/n() apply it again to the
        // substituted result.
        this.ag = FileNames.toSafeName(installerName);
    }

    /**
     * Path holder for one installer kind (web or CD): a base folder, optional VM and no-VM
     * subfolders, and one artifact file in each.
     */
    public class ZeroGlo {
        private boolean a;

        private boolean b;

        /**
         * Base folder, may have a folder \VM and a folder \NoVM within it.
         */
        private ZeroGe c;

        /**
         * If VM-included artifact is buildable, there will always be a VM
         * folder.
         */
        private ZeroGe d;

        /**
         * If VM-included artifact is buildable, there will always be a NoVM
         * folder. Otherwise, this dir will be the same as the base dir.
         */
        private ZeroGe e;

        /**
         * VM install
         */
        private ZeroGe f;

        /**
         * There will always be a no-VM install.
         */
        private ZeroGe g;

        /**
         * Owner of this class
         */
        private final ZeroGll h;

        /**
         * Only vmEnabled affects the layout that a(ZeroGe, String) derives.
         */
        public ZeroGlo(boolean vmEnabled, boolean withInstaller) {
            this.h = ZeroGll.this;
            this.a = vmEnabled;
            this.b = withInstaller;
        }

        /* Sets the base folder and derives the VM and no-VM paths from it */
        public void a(ZeroGe baseDir, String name) {
            a(baseDir);
            // For example, base /out/CD/Linux and name install.bin with a VM give the VM file
            // /out/CD/Linux/VM/install.bin and the no-VM file /out/CD/Linux/NoVM/install.bin.
            // Without a VM the no-VM file is /out/CD/Linux/install.bin, and the VM fields keep
            // their old values.
            if (g()) {
                d(new ZeroGe(a().getPath(), "VM"));
                e(new ZeroGe(d().getPath(), name));
                e(new ZeroGe(d().getPath(), name));
                b(new ZeroGe(a().getPath(), "NoVM"));
            } else {
                b(a());
            }
            // This must follow the branch above because it reads the no-VM folder that the branch
            // has just set.
            c(new ZeroGe(b().getPath(), name));
        }

        /**
         * @return Returns the base folder.
         */
        public ZeroGe a() {
            return c;
        }

        /**
         * @param baseDir
         *            The base folder to set.
         */
        public void a(ZeroGe baseDir) {
            this.c = baseDir;
        }

        /**
         * @return Returns the no-VM folder.
         */
        public ZeroGe b() {
            return e;
        }

        /**
         * @param noVmDir
         *            The no-VM folder to set.
         */
        public void b(ZeroGe noVmDir) {
            this.e = noVmDir;
        }

        /**
         * @return Returns the no-VM install.
         */
        public ZeroGe c() {
            return g;
        }

        /**
         * @param noVmFile
         *            The no-VM install to set.
         */
        public void c(ZeroGe noVmFile) {
            this.g = noVmFile;
        }

        /**
         * @return Returns the VM folder.
         */
        public ZeroGe d() {
            return d;
        }

        /**
         * @param vmDir
         *            The VM folder to set.
         */
        public void d(ZeroGe vmDir) {
            this.d = vmDir;
        }

        /**
         * @return Returns the VM install.
         */
        public ZeroGe e() {
            return f;
        }

        /**
         * @param vmFile
         *            The VM install to set.
         */
        public void e(ZeroGe vmFile) {
            this.f = vmFile;
        }

        /**
         * Clears every path but keeps the VM switch a, so a later a(ZeroGe, String) rebuilds the
         * same layout.
         */
        public void f() {
            c = null;
            d = null;
            e = null;
            f = null;
            g = null;
        }

        /**
         * @return Returns whether a VM-included artifact is buildable.
         */
        public boolean g() {
            return a;
        }
    }

    public void d(boolean webSingleFile) {
        this.v = webSingleFile;
    }

    public boolean ai() {
        return v;
    }

    public void e(boolean b) {
        this.ah = b;
    }

    public boolean aj() {
        return ah;
    }

    public void a(Vector listeners) {
        this.ai = listeners;
    }

    /**
     * Listeners are called in vector order; every element must be a BuildListener, or the cast
     * throws ClassCastException.
     */
    public void b(String message) {
        if (ai != null) {
            Enumeration cEnum = ai.elements();
            while (cEnum.hasMoreElements()) {
                BuildListener l = (BuildListener) cEnum.nextElement();
                l.onMessage(message);
            }
        }
    }

    public void a(Exception e) {
        if (ai != null) {
            Enumeration cEnum = ai.elements();
            while (cEnum.hasMoreElements()) {
                BuildListener l = (BuildListener) cEnum.nextElement();
                l.onError(e);
            }
        }
    }

    /**
     * The flag is set only after the hook returns, so if the hook throws, the flag stays clear and
     * a later call retries the no-VM step.
     */
    public void ak() throws IOException, ZeroGsp {
        if (q().getBuildNoVM() && !a4()) {
            buildNoVmStep();
            l(true);
        }
    }

    /**
     * Runs the buildVmStep hook whenever the target builds either kind; unlike ak() and an(), it
     * keeps no flag and can run repeatedly.
     */
    public void al() throws IOException {
        if (q().getBuildWithVM() || q().getBuildNoVM()) {
            buildVmStep();
        }
    }

    public void am() throws IOException {

    }

    /**
     * Runs the VM artifact hook once per reset, only when the target builds with a VM; an
     * exception leaves flag b clear.
     */
    public void an() throws IOException, ZeroGsp {
        if (q().getBuildWithVM() && !a3()) {
            buildVmArtifact();
            k(true);
        }
    }

    public void ao() throws IOException, ZeroGsp {

    }

    public ZeroGe ap() {
        return x;
    }

    public void o(ZeroGe cdFile) {
        this.x = cdFile;
    }

    public boolean aq() {
        return w;
    }

    public void f(boolean forceRebuild) {
        this.w = forceRebuild;
    }

    public void c(String mode) {
        this.aj = mode;
    }

    public String ar() {
        return this.aj;
    }

    public ZeroGe as() {
        return ak;
    }

    public void at() throws IOException {

    }

    /**
     * The status is compared case-sensitively, so only the exact string "FAILURE" triggers
     * av().b(false); the call is still forwarded to z when z is present.
     */
    public void a(String platform, String user, String status, String reason) {
        // A target that fails fails the build, whether or not an error was recorded.
        if ("FAILURE".equals(status)) {
            av().b(false);
        }
        if (this.z != null) {
            this.z.a(platform, user, status, reason);
        }
    }

    public void a(String message, boolean warning) {
        if (this.z != null) {
            this.z.a(message, warning);
        }
    }

    /**
     * Clears both built flags so that the next ak() and an() run their hooks again.
     */
    public void au() {
        k(false);
        l(false);
    }

    /**
     * @return Returns the context.
     */
    public BuildContext av() {
        return r;
    }

    public boolean aw() {
        return a;
    }

    public void g(boolean complete) {
        this.a = complete;
    }

    /**
     * For example, installerName "X", withVm false and id "Y" produce the step name "X-VM: Y"
     * before formatting; the timestamp marks the start of the step.
     */
    public void a(boolean withVm, Calendar timeStamp, String installerName, String id) {
        String vmName;
        if (withVm) {
            vmName = "+VM";
        } else {
            vmName = "-VM";
        }
        av().a(BuildStatus.formatStepName(installerName + vmName + ": " + id), timeStamp);
    }

    public String ax() {
        return a();
    }

    public void a(ZeroGll auxTarget) {
        this.am = auxTarget;
    }

    public ZeroGll ay() {
        return this.am;
    }

    public String a(String key, int code) {
        return VmRegistry.getInstance().getExecutable(key, code);
    }

    /**
     * The start time is taken after the artifact check, so the recorded step covers the status
     * message, the artifact hand-off and postWebBuild. With a VM the web VM folder af() goes to
     * the context, without one the web no-VM folder ad().
     */
    public void h(boolean hasVm) throws IOException, ZeroGsp {
        if (t()) {
            /*
             * make sure that the web installer artifact is created. Might need
             * to be rebuilt if it does not exist.
             */
            if (ai()) {
                webPrepareVm();
            } else {
                ensureWebArtifact();
            }
            Calendar buildStartTime = Calendar.getInstance();
            IAStatement statusStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.buildingCurInstaller"));
            statusStatement.a("#OS#", ax());
            statusStatement.a("#Type#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildWeb"));
            String vmState;
            if (hasVm) {
                vmState = LocaleStrings.getString("Designer.Build.BuildInstaller.buildWithVM");
            } else {
                vmState = LocaleStrings.getString("Designer.Build.BuildInstaller.buildWithoutVM");
            }
            statusStatement.a("#VMStatus#", vmState);
            // The same status text goes both to the context and to the listeners.
            av().b(statusStatement.a() + "...");
            b(statusStatement.a() + "...");
            if (hasVm) {
                av().a(af());
            } else {
                av().a(ad());
            }
            postWebBuild(hasVm);
            a(hasVm, buildStartTime, TextUtil.pad(ax(), 13), LocaleStrings.getString("Designer.Build.BuildInstaller.buildWeb"));
        }
    }

    /**
     * Packages the web single file installer; empty by default.
     * 
     * @throws IOException
     */
    public void az() throws IOException {

    }

    /**
     * The archive at r.r() is created only when it does not exist yet, so an existing one is
     * reused. The first ArchiveOptions argument is true here and in a5()'s web branch, and false
     * on the CD side.
     */
    public void a0() throws IOException, ZeroGsp {
        if (!this.r.r().exists()) {
            this.r.a(this.r.r(), 15, null, new ArchiveOptions(true, false));
        }
    }

    /**
     * Work that goes with releasing the web installer. Sub class should
     * override this method to implement platform dependent logic.
     * 
     * @param hasVm
     * @throws ZeroGsp
     */
    public void i(boolean hasVm) throws IOException, ZeroGsp {

    }

    /**
     * The CD counterpart of h(boolean). It passes the CD VM folder aa() or the CD no-VM folder y()
     * to the context, and always calls postCdBuild with zipExecutable false.
     */
    public void j(boolean hasVm) throws IOException, ZeroGsp {
        if (r()) {
            /*
             * make sure that the CD installer artifact is created. Might need
             * to be rebuilt if it does not exist.
             */
            if (s()) {
                cdPrepareVm();
            } else {
                ensureCdArtifact();
            }
            Calendar calendar = Calendar.getInstance();
            IAStatement statusStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.buildingCurInstaller"));
            statusStatement.a("#OS#", ax());
            statusStatement.a("#Type#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildCD"));
            String vmState;
            if (hasVm) {
                vmState = LocaleStrings.getString("Designer.Build.BuildInstaller.buildWithVM");
            } else {
                vmState = LocaleStrings.getString("Designer.Build.BuildInstaller.buildWithoutVM");
            }
            statusStatement.a("#VMStatus#", vmState);
            av().b(statusStatement.a() + "...");
            b(statusStatement.a() + "...");
            if (hasVm) {
                r.a(aa());
            } else {
                r.a(y());
            }
            postCdBuild(hasVm, false);
            a(hasVm, calendar, TextUtil.pad(ax(), 13), LocaleStrings.getString("Designer.Build.BuildInstaller.buildCD"));
        }
    }

    public void a1() throws IOException, ZeroGsp {
        // The archive at r.q() is created only when it does not exist yet.
        if (!r.q().exists()) {
            r.a(r.q(), 15, null, new ArchiveOptions(false, false));
        }
    }

    /**
     * Packages the CD single file installer; empty by default.
     * 
     * @throws IOException
     */
    public void a2() throws IOException {

    }

    /**
     * Empty hook, called after a CD build by postCdBuild.
     */
    public void a(boolean hasVm, boolean zipExecutable) throws IOException {

    }

    /**
     * Copies through CopyFile.a; any ZeroGsp it throws reaches the caller.
     */
    public ZeroGej a(File inFile, File outFile) throws ZeroGsp {
        return CopyFile.a(inFile, outFile);
    }

    /**
     * Whether the VM build has been run.
     */
    public boolean a3() {
        return b;
    }

    public void k(boolean value) {
        b = value;
    }

    /**
     * Whether the no-VM build has been run.
     */
    public boolean a4() {
        return c;
    }

    public void l(boolean value) {
        c = value;
    }

    /**
     * Does nothing unless CD single file, web single file or flag ah is set. The CD Execute.zip is
     * published only for CD single file, and the web Execute.zip for web single file or ah. The
     * published flag and the step timing are recorded only inside that branch.
     */
    public void a5() {
        Calendar timeStamp = Calendar.getInstance();
        if (ai() || s() || aj()) {
            if (!isPublished()) {
                if (s()) {
                    r.a(d(), q().getPlatformType().j(),
                            null, new ArchiveOptions(false, true, a()));
                }
                if (ai() || aj()) {
                    r.a(h(), q().getPlatformType().j(),
                            null, new ArchiveOptions(true, true, a()));
                }
                setPublished(true);
                r.a(BuildStatus.formatStepName(ax()), timeStamp);
            }
        }
    }

    /**
     * True if the project has been published.
     */
    public boolean a6() {
        return d;
    }

    public void m(boolean b) {
        d = b;
    }

    /**
     * Reports the error caused by VM exceptions.
     */
    public void a(IOException exception) {
        // Logs FAILURE for both the web key and the CD key, whichever kinds are enabled; through
        // a(String, String, String, String) each FAILURE also calls av().b(false).
        IAStatement vmExcStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
        vmExcStatement.a("#PLATFORM#", ax());
        this.av().a((Exception) exception, vmExcStatement.toString());
        a(q().getPlatformType().o(), a(), "FAILURE", av().ac());
        a(q().getPlatformType().m(), a(), "FAILURE", av().ac());
    }

    /**
     * Success requires av().t() to be true. The web report points at the web no-VM file ae(),
     * matching the "without VM" text, and the CD report at the CD no-VM file z(). When av().t() is
     * false, each enabled kind logs FAILURE with the reason from av().ac().
     */
    public void a7() {
        if (av().t()) {
            IAStatement statement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
            statement.a("#OS#", ax());
            statement.a("#VMStatus#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildWithoutVM"));
            if (t()) {
                av().s().a(q().getPlatformType(), false, ae());
                av().s().a(q().getPlatformType(), q().getOutputDir(), ae());
                if (q().getPlatformType().i() == null) {
                    a(q().getPlatformType().o(), a(), "SUCCESS", null);
                } else {
                    a(q().getPlatformType().o(), a(), "SUCCESS", null);
                }
                statement.a("#Type#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildWeb"));
                b(statement + ": \n" + ae().getAbsolutePath());
            }
            if (r()) {
                av().s().a(q().getPlatformType(), z());
                av().s().b(q().getPlatformType(), q().getOutputDir(), z());
                if (q().getPlatformType().i() == null) {
                    a(q().getPlatformType().m(), a(), "SUCCESS", null);
                } else {
                    a(q().getPlatformType().m(), a(), "SUCCESS", null);
                }
                statement.a("#Type#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildCD"));
                b(statement + ": \n" + z().getAbsolutePath());
            }
        } else {
            if (t()) {
                a(q().getPlatformType().o(), a(), "FAILURE", av().ac());
            }
            if (r()) {
                a(q().getPlatformType().m(), a(), "FAILURE", av().ac());
            }
        }
    }

    public boolean a8() {
        return this.r.a(e());
    }

    /**
     * For example, "Linux_x86" passes and "Mac OS" fails because of the space. An empty name also
     * fails, because the pattern needs at least one character, and it gets the blank-directory
     * help text instead.
     */
    public boolean a9() {

        if (bb()) {
            return true;
        } else {
            String errorMessage = LocaleStrings.getString("Designer.Build.Error.invalidOutputDirectory");
            String helpMessage = null;
            if (a().equals("")) {
                helpMessage = LocaleStrings.getString("Designer.Build.Help.blankOutputDirectory");
            } else {
                helpMessage = LocaleStrings.getString("Designer.Build.Help.invalidOutputDirectory");
            }
            IAStatement errorMessageStatement = new IAStatement(errorMessage);
            errorMessageStatement.a("#PATH", a());
            IAStatement helpMessageStatement = new IAStatement(helpMessage);
            if (a().equals("")) {
                helpMessageStatement.a("#PATH", a());
            }
            // Reports through the context with code -1, and returns false so that the caller can
            // stop.
            this.r.a(errorMessageStatement.toString(), helpMessageStatement.toString(), -1, null);
            return false;
        }
    }

    /**
     * True if the output name contains only word characters, digits, dashes,
     * dots and underscores.
     * 
     * @return boolean
     */
    private boolean bb() {
        // The pattern is anchored at both ends, so a single disallowed character anywhere rejects
        // the whole name.
        return TextUtil.matches(a(), "^[\\w\\d\\-\\.\\_]+$");
    }

    /**
     * Passes the file to the context only if the target builds with or without a VM; otherwise the
     * call does nothing.
     */
    public void a(File fromFile) {
        if (q().getBuildNoVM() || q().getBuildWithVM()) {
            this.r.a(q().getPlatformType().j(), a(), fromFile);
        }
    }

    // The builders call these members by name; each is the letter member above.

    public ZeroGe resolveDir(ZeroGe dir) { return a(dir); }
    public void initPaths(ZeroGe dir) { b(dir); }
    public String getOutputName() { return a(); }
    public String getPlatformName() { return ax(); }
    public String getOutputPath() { return o(); }
    public ZeroGe getCdDir() { return c(); }
    public ZeroGe getCdExecute() { return d(); }
    public void setCdExecute(ZeroGe f) { e(f); }
    public ZeroGe getInstallerDir() { return e(); }
    public ZeroGe getResourceDir() { return f(); }
    public ZeroGe getWebDir() { return g(); }
    public ZeroGe getWebExecute() { return h(); }
    public void setWebExecute(ZeroGe f) { i(f); }
    public ZeroGe getWebVmDir() { return i(); }
    public void setWebVmDir(ZeroGe f) { j(f); }
    public ZeroGe getCdVmFile() { return j(); }
    public void setCdVmFile(ZeroGe f) { k(f); }
    public ZeroGe getCdVmDir() { return k(); }
    public void setCdVmDir(ZeroGe f) { l(f); }
    public ZeroGe getWebInstallerFile() { return ae(); }
    public void prepareArtifacts() { p(); }
    public BuildTarget getBuildTarget() { return q(); }
    public boolean isCdEnabled() { return r(); }
    public void setCdEnabled(boolean b) { a(b); }
    public boolean isCdSingleFile() { return s(); }
    public void setCdSingleFile(boolean b) { b(b); }
    public boolean isWebEnabled() { return t(); }
    public void setWebEnabled(boolean b) { c(b); }
    public ZeroGe getCdOutputDir() { return u(); }
    public void setCdOutputDir(ZeroGe f) { m(f); }
    public void setWebOutputDir(ZeroGe f) { n(f); }
    public void clearArtifacts() { w(); }
    public void warnFilesToDelete() { b(); }
    public void addFileToDelete(ZeroGe f) { c(f); }
    public ZeroGe getCdBaseDir() { return x(); }
    public ZeroGe getCdNoVmArtifact() { return z(); }
    public ZeroGe getCdArtifact() { return ab(); }
    public ZeroGe getWebBaseDir() { return ac(); }
    public ZeroGe getWebNoVmDir() { return ad(); }
    public ZeroGe getWebVmArtifact() { return ae(); }
    public ZeroGe getWebArtifact() { return ag(); }
    public String getInstallerName2() { return ah(); }
    public boolean isWebSingleFile() { return ai(); }
    public void setWebSingleFile(boolean b) { d(b); }
    public void setLogEnabled(boolean b) { e(b); }
    public void setListeners(Vector listeners) { a(listeners); }
    public void notifyListeners(String message) { b(message); }
    public void notifyError(Exception e) { a(e); }
    public void buildNoVmIfNeeded() throws IOException, ZeroGsp { ak(); }
    /**
     * An IOException from the prepare step is not rethrown; a(IOException) reports it and logs
     * FAILURE for both web and CD.
     */
    public void prepare() {
        try {
            al();
        } catch (IOException e) {
            a(e);
        }
    }
    /**
     * ak(), al() and an() call these named wrappers, which call the empty letter hooks, so a
     * subclass can override either the named method or the letter method.
     */
    public void buildVmStep() throws IOException { am(); }
    public void buildNoVmStep() throws IOException, ZeroGsp { ao(); }
    public void buildVmArtifact() throws IOException { at(); }
    public ZeroGe getCdFile() { return ap(); }
    public void setCdFile(ZeroGe f) { o(f); }
    public boolean isForceRebuild() { return aq(); }
    public void setForceRebuild(boolean b) { f(b); }
    public String getMode() { return ar(); }
    public void setMode(String mode) { c(mode); }
    public ZeroGe getSourceDir() { return as(); }
    public void logStatus(String key, String name, String status, String reason) { a(key, name, status, reason); }
    public void logMessage(String message, boolean warning) { a(message, warning); }
    public void resetState() { au(); }
    public void resetFlags() { resetState(); }
    public BuildContext getContext() { return av(); }
    public BuildContext getBuildManager() { return av(); }
    public boolean isComplete() { return aw(); }
    public void setComplete(boolean b) { g(b); }
    public void setUnixBase(ZeroGll base) { a(base); }
    public ZeroGll getParent2() { return ay(); }
    public String lookupMessage(String vmPack, int platformId) { return a(vmPack, platformId); }
    public void buildWeb(boolean hasVm) throws IOException, ZeroGsp { h(hasVm); }
    public void webPrepareVm() throws IOException { az(); }
    public void ensureWebArtifact() throws IOException, ZeroGsp { a0(); }
    public void postWebBuild(boolean hasVm) throws IOException, ZeroGsp { i(hasVm); }
    public void buildCd(boolean hasVm) throws IOException, ZeroGsp { j(hasVm); }
    public void ensureCdArtifact() throws IOException, ZeroGsp { a1(); }
    public void cdPrepareVm() throws IOException { a2(); }
    public void postCdBuild(boolean hasVm, boolean zipExecutable) throws IOException { a(hasVm, zipExecutable); }
    public ZeroGej copyFile(File from, File to) throws ZeroGsp { return a(from, to); }
    public boolean isVmBuilt() { return a3(); }
    public void setVmBuilt(boolean b) { k(b); }
    public boolean isNoVmBuilt() { return a4(); }
    public void setNoVmBuilt(boolean b) { l(b); }
    public void publish() { a5(); }
    public boolean isPublished() { return a6(); }
    public void setPublished(boolean b) { m(b); }
    public void reportVmError(IOException e) { a(e); }
    public void reportResult() { a7(); }
    public boolean isInstallerDirValid() { return a8(); }
    public boolean validateOutputDir() { return a9(); }
    public void copyToOutput(File dir) { a(dir); }
}

